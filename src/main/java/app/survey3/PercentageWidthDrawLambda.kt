/*
 * Shades a horizontal share of the draw area with a translucent rectangle. The provider gives a
 * fraction that scales the canvas width, and the height spans the whole canvas.
 */
package app.survey3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class PercentageWidthDrawLambda(
    private val percentageWidthProvider: Function0<Float>,
    private val color: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        val width = canvas.size.width
        // The provider is called on every draw. For example, 0.25 on a 400 px wide canvas gives a
        // 100 px wide rectangle, drawn from the top-left at alpha 0.2.
        val filledSize = Size(percentageWidthProvider.invoke() * width, canvas.size.height)
        canvas.drawRect(
            color = Color(color.toULong()),
            size = filledSize,
            alpha = 0.2f
        )
    }
}
