// Compose graphics (androidx.compose.ui.graphics) under the name the decompiled lambdas give it, joined once here.
package graphics

import androidx.compose.ui.graphics.Color

/** Color's copy */
object Colors {
    /** color.copy(alpha) */
    fun copyWithAlpha(alpha: Float, color: Color) = color.copy(alpha = alpha)
    /** [copyWithAlpha], by the habits screen's name */
    fun withAlpha(alpha: Float, color: Color) = copyWithAlpha(alpha, color)
    /** Color.Unspecified */
    val UNSPECIFIED = Color.Unspecified
}
