/*
 * Pairs an ImageVector with an Int as one value; equality and hash use both fields, and a()
 * returns the Int.
 */
package M0

import androidx.compose.ui.graphics.vector.ImageVector

class a_2(
    val a: ImageVector,
    val b: Int,
) {
    fun a(): Int = b

    override fun equals(other: Any?): Boolean =
        other is a_2 &&
            this.a == other.a &&
            this.b == other.b

    override fun hashCode(): Int =
        this.a.hashCode() * 31 + this.b

    override fun toString(): String =
        "ImageVectorEntry(imageVector=$a, configFlags=$b)"
}
