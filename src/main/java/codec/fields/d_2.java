/*
 * Takes a field descriptor with a value of one of five kinds: object, double, int, long or
 * boolean. Each method returns a d_2, allowing chained calls, and may throw IOException.
 */
package codec.fields;

import java.io.IOException;

public interface d_2 {
    d_2 a(FieldDescriptor descriptor, Object value) throws IOException;

    d_2 b(FieldDescriptor descriptor, double value) throws IOException;

    d_2 c(FieldDescriptor descriptor, int value) throws IOException;

    d_2 d(FieldDescriptor descriptor, long value) throws IOException;

    d_2 e(FieldDescriptor descriptor, boolean value) throws IOException;
}
