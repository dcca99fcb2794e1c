// R8's short package o7: the kit's texts in their compiled shape (composer, changed and default flags).
package o7

import Z.call
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Stateless wrappers that turn the kit's positional arguments into material3 Text calls; arguments
 * that are not used are accepted and dropped.
 */
object b_2 {
    /** The kit's text: [text] in [color] at [fontSize] (a packed TextUnit) in [fontFamily], aligned by [textAlign]'s value. */
    @Suppress("UNUSED_PARAMETER")
    fun d(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, lineHeight: TextUnit, fontFamily: FontFamily?, x6: Any?,
        textAlign: Int, x8: Int, x9: Int, x10: Any?, x11: Any?, composer: Composer, changed: Int, changed2: Int, defaults: Int,
    ) = composer.call {
        // color is Color's packed value, rebuilt bit for bit, and a null modifier falls back to
        // the empty Modifier. textAlign counts from 1 through Left, Right, Center, Justify, Start
        // and End, so 3 gives Center. A value of 0, or anything above 6, gives null and keeps
        // Text's default alignment.
        Text(text, modifier ?: Modifier, Color(color.toULong()), fontSize, lineHeight = lineHeight, fontFamily = fontFamily, textAlign = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End).getOrNull(textAlign - 1))
    }

    /** The kit's tappable text: [text] in [color] and [fontFamily], running [onClick] while [enabled]. */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        text: AnnotatedString, onClick: Function0<Any?>?, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        fontFamily: FontFamily?, x7: Any?, x8: Int, x9: Int, x10: Int, x11: Any?, enabled: Boolean, x13: Any?, x14: Any?,
        composer: Composer, changed: Int, changed2: Int, defaults: Int,
    ) = composer.call {
        // enabled is passed to clickable, so a disabled text ignores taps, and a null onClick
        // makes a tap do nothing. Of the styling arguments, only color and fontFamily reach Text;
        // fontSize and letterSpacing are not applied.
        Text(text, (modifier ?: Modifier).clickable(enabled) { onClick?.invoke() }, Color(color.toULong()), fontFamily = fontFamily)
    }
}
