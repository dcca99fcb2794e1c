/*
 * A draw callback written as a class, so it can be passed wherever a DrawScope lambda is expected,
 * with its radius and brush fixed.
 */
package app.survey3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the draw area with [brush] as a rectangle with corners of [cornerRadius] px (UiActionHandler 9). */
class BrushDrawBehind(private val cornerRadius: Float, private val brush: Brush) : (DrawScope) -> Unit {
    /**
     * The same radius is used on both axes, so the corners are circular; a radius of 0 gives
     * square corners.
     */
    override fun invoke(scope: DrawScope) = scope.drawRoundRect(brush, cornerRadius = CornerRadius(cornerRadius))
}
