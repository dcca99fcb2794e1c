package app.survey3

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.unit.Density
import L.A
import L.a
import app.ui.BorderDrawer
import kotlin.jvm.functions.Function1

/**
 * Cache-draw block that works out the stroke width from the current size and density, then draws
 * the border behind the content.
 */
internal class StrokeDrawLambda(
    private val density: Density,
    private val color: Long,
    private val strokeWidthState: State<Float>
) : Function1<CacheDrawScope, DrawResult> {
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        // drawWithCache runs this again only when the size or the state it reads changes, so the
        // width is not recomputed on every frame.
        val strokeWidth = L.e_2.a.A.a(drawWithCache.size, density)
        return drawWithCache.onDrawBehind(BorderDrawer(color, strokeWidth, strokeWidthState, 1))
    }
}
