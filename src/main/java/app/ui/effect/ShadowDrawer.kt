package app.ui.effect

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

/**
 * A cached draw block that adds a blurred drop shadow behind the composable's content.
 *
 * Uses Android's [android.graphics.Paint.setShadowLayer] on a white paint; all sizes are
 * given in dp and scaled by the screen density.
 *
 * @param shadowType Provides the alpha applied to [color].
 * @param color Shadow color.
 * @param blurRadius Shadow blur radius in dp.
 * @param offsetX Horizontal shadow offset in dp (positive = right).
 * @param offsetY Vertical shadow offset in dp (positive = down).
 * @param shapeRadius Corner radius of the shadowed shape in dp.
 * @see ShadowType
 */
class ShadowDrawer(
    val shadowType: ShadowType,
    val color: Color,
    val blurRadius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val shapeRadius: Float,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // The alpha from shadowType replaces any alpha already in color.
        val nativeColor = color.copy(alpha = shadowType.alpha).toArgb()
        val perFrameItem = Paint().asFrameworkPaint()
        // The white rounded rect is itself painted behind the content, and the shadow layer draws
        // its blurred copy in nativeColor.
        perFrameItem.color = Color.White.toArgb()
        // The dp values are converted to pixels. For example, a blur of 4 at density 2.5 gives 10
        // px.
        perFrameItem.setShadowLayer(
            blurRadius * scope.density,
            offsetX * scope.density,
            offsetY * scope.density,
            nativeColor
        )

        val radiusPx = scope.density * this.shapeRadius
        val cornerRadius = CornerRadius(radiusPx, radiusPx)
        // The paint and the radius are built once per cache pass and reused on every draw until
        // the cache is invalidated.
        return scope.onDrawBehind {
            drawIntoCanvas {
                it.nativeCanvas.drawRoundRect(
                    0f,
                    0f,
                    size.width,
                    size.height,
                    cornerRadius.x,
                    cornerRadius.y,
                    perFrameItem
                )
            }
        }
    }
}
