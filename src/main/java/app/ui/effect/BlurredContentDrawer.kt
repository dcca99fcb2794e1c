package app.ui.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.unit.Dp

/**
 * A draw modifier that blurs the composable's content.
 *
 * The content is drawn into the provided [bitmap], the bitmap is blurred in place with
 * Android's [ScriptIntrinsicBlur] (RenderScript), and the blurred bitmap is drawn instead
 * of the content. The blur is performed on every draw call, so this modifier is meant for
 * composables that are redrawn infrequently.
 *
 * Blur is clamped to 25f because [ScriptIntrinsicBlur] does not support larger radii.
 *
 * @param bitmap The bitmap the content is drawn into and blurred in place.
 * @param context Android Context needed for [RenderScript] initialization.
 * @param blurRadius Blur radius in dp, clamped between 0f and 25f pixels.
 * @see PictureDrawer
 */
class BlurredContentDrawer(
    val bitmap: Bitmap,
    val context: Context,
    val blurRadius: Dp
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Render the content into the bitmap first
        bitmap.eraseColor(Color.TRANSPARENT)
        val bitmapCanvas = Canvas(bitmap.asImageBitmap())
        // The content goes into the bitmap only. The bitmap must be at least scope.size, or the
        // content is clipped.
        scope.draw(scope, scope.layoutDirection, bitmapCanvas, scope.size) {
            scope.drawContent()
        }

        val px = with(scope) { blurRadius.toPx() }
        // A RenderScript context is created and destroyed on every draw, which adds to the
        // per-draw cost.
        val renderScript = RenderScript.create(context)

        val inAllocation = Allocation.createFromBitmap(renderScript, bitmap)
        // The blur writes to a separate allocation of the same type, because input and output are
        // distinct.
        val outAllocation = Allocation.createTyped(renderScript, inAllocation.type)
        if (px > 0f) ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
            // For example, 12 dp at density 3 is 36 px, which is clamped to 25 px.
            setRadius(px.coerceIn(0f, 25f))
            setInput(inAllocation)
            forEach(outAllocation)
        }
        if (px > 0f) outAllocation.copyTo(bitmap)

        renderScript.destroy()

        // Only the blurred bitmap reaches the screen. The unblurred content is never drawn to the
        // real canvas.
        scope.drawContext.canvas.drawImage(bitmap.asImageBitmap(), Offset.Zero, Paint())
    }
}
