/*
 * Takes a string or a boolean value; both methods return an f_2 for chaining.
 */
package codec.fields;

import java.io.IOException;

public interface f_2 {
    f_2 f(String value) throws IOException;

    f_2 g(boolean value) throws IOException;
}
