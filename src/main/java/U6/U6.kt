// R8's short package U6: the kit's icon-button colours, as LogInOptionsScreenContent calls them.
package U6

import androidx.compose.material3.IconButtonColors
import androidx.compose.ui.graphics.Color

/** The kit's icon-button colours in their compiled shape. */
object a_2 {
    /** [container] behind the icon; the other colours ([defaults] bits 1 to 4) stay unspecified (the icon's tint decides). */
    @Suppress("UNUSED_PARAMETER")
    fun h(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, x4: Long, composer: Any?, defaults: Int) =
        IconButtonColors(Color(container.toULong()), Color.Unspecified, Color(container.toULong()), Color.Unspecified)
}
