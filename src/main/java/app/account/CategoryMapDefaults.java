/*
 * Supplies the map-entry prototype the protobuf runtime needs to read and write a string-to-bool
 * map.
 */
package app.account;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

// Default entry of UserProfile's allowedCategories map: category name to flag, like ProtoDefaults.
public abstract class CategoryMapDefaults {
    /**
     * An entry missing its key reads as an empty string, and one missing its value reads as false.
     */
    public static final MapEntryLite<String, Boolean> defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BOOL, Boolean.FALSE);
}
