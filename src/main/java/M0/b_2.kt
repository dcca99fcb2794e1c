/*
 * Pairs a Resources.Theme with an Int as one key whose equality and hash depend on both fields
 * together.
 */
package M0

import android.content.res.Resources

class b_2(
    val a: Resources.Theme,
    val b: Int,
) {
    override fun equals(other: Any?): Boolean =
        other is b_2 &&
            this.a == other.a &&
            this.b == other.b

    override fun hashCode(): Int =
        this.a.hashCode() * 31 + this.b

    override fun toString(): String =
        "Key(theme=$a, id=$b)"
}
