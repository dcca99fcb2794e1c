/*
 * Holds one prebuilt map-entry descriptor for int32 keys and bool values.
 */
package app.account;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class ProtoDefaults {
    public static final MapEntryLite<Integer, Boolean> defaults;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.INT32;
        Integer num = 0;
        WireFormat.FieldType valueType = WireFormat.FieldType.BOOL;
        Boolean bool = Boolean.FALSE;
        // Absent keys and values decode as 0 and false.
        defaults = MapEntryLite.newDefaultInstance(keyType, num, valueType, bool);
    }
}
