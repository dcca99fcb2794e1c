// R8's short package p8: the kit's icon button in its compiled shape (composer, changed flags).
package p8

import Z.call
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import icons.Icon
import icons.IconWord
import icons.fitsWord

/**
 * Stateless wrapper that maps the kit's positional icon-button arguments onto material3
 * IconButton.
 */
object a_2 {
    /** The kit's icon button: [icon]'s shape and word in [tint] on [colors]; [onClick] on a tap (the other arguments keep their defaults at its one call). */
    @Suppress("UNUSED_PARAMETER")
    fun c(
        label: String?, modifier: Modifier?, x2: Boolean, x3: Any?, x4: Long, icon: Icon, x6: Long, x7: Boolean, tint: Long,
        colors: IconButtonColors, onClick: Function0<Any?>?, x11: Any?, composer: Composer, changed: Int, changed2: Int, defaults: Int,
    ) = composer.call {
        // fitsWord(icon) comes first, so the caller's modifier is chained after it. A null label
        // falls back to icon.name as the spoken description, and a null onClick makes a tap do
        // nothing.
        IconButton({ onClick?.invoke() }, Modifier.fitsWord(icon).then(modifier ?: Modifier).semantics { contentDescription = label ?: icon.name }, colors = colors) {
            // tint is Color's packed value, rebuilt bit for bit; the inner icon gets a plain
            // Modifier.
            IconWord(icon, Modifier, Color(tint.toULong()))
        }
    }
}
