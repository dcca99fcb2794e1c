/*
 * Lets Java code compare, print and change the alpha of Compose colors stored as Long bit
 * patterns.
 */
package graphics

import androidx.compose.ui.graphics.Color

/**
 * Color operations for Java callers, which hold a color as the raw Long value of
 * [androidx.compose.ui.graphics.Color].
 */
object ColorConstants {
    @JvmField
    val unspecified: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun equalsColor(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun toColorString(color: Long): String = Color(color.toULong()).toString()

    /**
     * Goes through Color and back, so the new alpha is encoded in the color's own color space.
     */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
