/*
 * Draw callback whose behaviour is picked by kind. helper is read as a packed Color in kinds 0 and
 * 1, and as a packed CornerRadius in the other kind. Kind 0 strokes a rounded border whose width
 * comes from a State and then draws the content. Kind 1 strokes only the border, with a width
 * taken from a Dp State. Any other kind clips to a rectangle with rounded bottom corners and fills
 * it with an Android Paint.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class BorderDrawer(
    val helper: Long,
    val gap: Float,
    val state: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val drawScope = target as ContentDrawScope
                val strokeWidthState = this.state as State<*>
                // A zero width skips the border but still reaches drawContent below. The value is
                // read as any Number, so both Float and Int states work.
                if ((strokeWidthState.value as Number).toFloat() != 0.0f) {
                    // Here gap is treated as dp and converted to px. For example, a gap of 4 at
                    // density 2 gives an 8 px radius, whereas kind 1 uses gap as px directly.
                    val cornerRadius = with(drawScope) { CornerRadius(Dp(gap).toPx(), Dp(gap).toPx()) }
                    val lineWidth = Stroke(
                        width = (strokeWidthState.value as Number).toFloat(),
                        cap = StrokeCap.Round
                    )
                    drawScope.drawRoundRect(Color(this.helper.toULong()), cornerRadius = cornerRadius, style = lineWidth)
                }
                // The content is drawn after the border, so any content that overlaps the stroke
                // covers it.
                drawScope.drawContent()
            }
            1 -> {
                val drawScope = target as DrawScope
                val strokeWidthState = this.state as State<*>
                val cornerRadius = CornerRadius(this.gap, this.gap)
                // In this kind the state must hold a Dp. A Float state, as used by kind 0, would
                // fail the cast.
                val lineWidth = Stroke(
                    width = with(drawScope) { (strokeWidthState.value as Dp).toPx() }
                )
                drawScope.drawRoundRect(Color(this.helper.toULong()), cornerRadius = cornerRadius, style = lineWidth)
            }
            else -> {
                val drawScope = target as DrawScope
                val paint = this.state as Paint
                val canvas: Canvas = drawScope.drawContext.canvas
                val path: Path = Path()
                val width = drawScope.size.width
                val height = drawScope.size.height
                val zeroRadius = CornerRadius.Zero
                // RoundRect takes its corners in the order top-left, top-right, bottom-right,
                // bottom-left. Only the two bottom corners are rounded, using helper unpacked as a
                // CornerRadius.
                path.addRoundRect(RoundRect(0.0f, 0.0f, width, height, zeroRadius, zeroRadius, CornerRadius(this.helper), CornerRadius(this.helper)))
                val drawContext: DrawContext = drawScope.drawContext
                val savedSize = drawContext.size
                // The save here and the restore below bracket the clip, so it does not affect
                // later drawing on the same canvas.
                drawContext.canvas.save()
                // Clip to the path, then draw the rounded rectangle with the given paint
                drawContext.transform.clipPath(path, ClipOp.Intersect)
                val clipWidth = drawScope.size.width
                val clipHeight = drawScope.size.height
                val androidPaint = AndroidPaint(paint)
                // gap sets both the x and y corner radius of the painted rectangle, in px, and the
                // clip above trims it.
                canvas.drawRoundRect(0.0f, 0.0f, clipWidth, clipHeight, this.gap, this.gap, androidPaint)
                drawContext.canvas.restore()
                // The size captured before clipping is written back after restore.
                drawContext.size = savedSize
            }
        }
    }
}
