@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package iconviews

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import components.IconStyle
import Z.call
import icons.Icon

/** The kit's icon view as Java calls it (survey3's IconOrTextLambda, the icon-only button's content): size and tint packed. */
object IconViews {
    /** The icon-only button's face (icons.IconWord): [icon] and its word at [size] (a packed TextUnit) in [tint] (a packed Color). */
    @JvmStatic
    fun IconView(icon: Icon, modifier: Modifier?, size: Long, tint: Long, style: IconStyle?, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        composer.call { icons.IconWord(icon, modifier ?: Modifier, Color(tint.toULong()), TextUnit(size)) }

    /** Modifier.size([size] dp), for the indicator drawn in the icon's place. */
    @JvmStatic
    fun sized(size: Float): Modifier = Modifier.size(Dp(size))
}
