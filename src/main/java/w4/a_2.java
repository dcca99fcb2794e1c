/*
 * Positive int wrapper over s whose equality, hash and text all derive from g alone.
 */
package w4;

import X3.s;

public final class a_2 extends s {

    public final int g;

    public a_2(int px) {
        this.g = px;
        // Zero or any negative px, such as -5, throws IllegalArgumentException, so a constructed
        // instance always has g of at least 1.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof a_2) && this.g == ((a_2) other).g;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.g);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.g);
    }
}
