/*
 * A named field with a map of properties, compared on both name and properties so that equal
 * descriptors hash alike. a(name) builds one with an empty property map; toString prints the
 * property values without their keys.
 */
package codec.fields;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    /**
     * name and properties must be non-null, since equals, hashCode and toString dereference both.
     */
    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor a(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) o;
        return this.name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
    }
}
