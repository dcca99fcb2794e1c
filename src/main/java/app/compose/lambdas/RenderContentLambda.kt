package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.image.ImageRenderer
import app.recompose.ChangedFlags

/**
 * Holds the arguments for one ImageRenderer.draw call so it can run again with the same values.
 */
class RenderContentLambda(
    private val painter: Painter?,
    private val label: String?,
    private val colors: Modifier?,
    private val style: Alignment?,
    private val shape: ContentScale?,
    private val spacingSmall: Float,
    private val extraRes2: ColorFilter?,
    private val flags: Int,
    private val mask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the stored flags before the update; the changed argument passed in is not
        // used.
        val updatedFlags = ChangedFlags.update(flags or 1)
        ImageRenderer.draw(painter, label, colors, style, shape, spacingSmall, extraRes2, composer, updatedFlags, mask)
    }
}
