/*
 * Replays one Image composable call. The captured values go to Image by position as painter,
 * content description, modifier, alignment, content scale, alpha and color filter, and the same
 * values are used each time the composer invokes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Holds the arguments for one Image call so it can run again with the same values.
 */
class RenderContentLambda(
    private val painter: Painter,
    private val label: String?,
    private val colors: Modifier,
    private val style: Alignment,
    private val shape: ContentScale,
    private val spacingSmall: Float,
    private val extraRes2: ColorFilter?,
    private val flags: Int,
    private val mask: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; only the stored flags, with the lowest bit set,
     * decide what goes to the Image call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // For example, stored flags 6 become 7 before they pass through updateChangedFlags.
        val updatedFlags = updateChangedFlags(flags or 1)
        (@Composable { Image(painter, label, colors, style, shape, spacingSmall, extraRes2) } as (Composer, Int) -> Unit)(composer, updatedFlags)
    }
}
