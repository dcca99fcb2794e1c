/*
 * Draws an AppIcon's solid shape through icons.IconShape within the given composer; a null
 * modifier becomes the plain Modifier, and style, flags, changed and defaults are not passed on.
 */
package iconography

import Z.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import components.IconStyle
import icons.AppIcon

object AppIcons {
    /** [icon]'s shape at [size] in [tint]. */
    fun AppIconView(icon: AppIcon, modifier: Modifier?, size: TextUnit, tint: Color, style: IconStyle?, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        composer.call { icons.IconShape(icon, modifier ?: Modifier, tint, size) }
}
