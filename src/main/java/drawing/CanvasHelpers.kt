/*
 * Draws a Compose Canvas for callers that pass the composer along and hold the draw block as an
 * untyped function.
 */
package drawing

import Z.call
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object CanvasHelpers {
    /** Canvas(modifier, onDraw) */
    @Suppress("UNCHECKED_CAST")
    fun drawCanvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        composer.call { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
}
