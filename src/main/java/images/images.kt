// Compose foundation's Image (androidx.compose.foundation) under the name the habits screen gives it, joined once here.
package images

import Z.call
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * image hands Image only the painter, description, modifier and content scale. Alignment, alpha
 * and colorFilter given here never reach it, so Image always uses its own defaults for them, and
 * changed and defaults are not read.
 */
object ImageComposables {
    /** Image(painter, ...); [defaults] marks alignment, alpha and colorFilter left at their defaults */
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale, alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Image(painter, contentDescription, modifier, contentScale = contentScale) }
}
