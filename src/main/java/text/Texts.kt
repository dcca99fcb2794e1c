/*
 * Maps a positional AppText call onto the composable AppText and runs it through the given
 * composer with Z.call.
 */
package text

import Z.call
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object Texts {
    /** AppText with code-held arguments; a [lineHeight] that is no TextUnit, or a [textAlign] of 0, keeps the style's. */
    fun AppText(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, lineHeight: Any, style: TextStyle?, fontWeight: Any?,
        textAlign: Int, maxLines: Int, overflow: Int, onClick: Any?, decoration: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        // textAlign counts from one into TextAlign.values(), so 3 picks values()[2]. For 0 or any
        // index out of range, getOrNull returns null and the alignment is left to the style. A
        // null style falls back to LocalTextStyle.current.
        AppText(
            text, modifier ?: Modifier, color, fontSize, lineHeight as? TextUnit ?: TextUnit.Unspecified, style ?: LocalTextStyle.current,
            TextAlign.values().getOrNull(textAlign - 1),
        )
    }
}
