/*
 * Single shared instance, g, of s that prints as Dimension.Undefined.
 */
package w4;

import X3.s;

public final class b_2 extends s {
    public static final b_2 g = new b_2();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
