package text

import Z.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** The kit's text as the habits screen calls it. */
object EditFaceScreen {
    /** [AppText]; [textAlign] is TextAlign's value (3 centre), [lineHeight] 0 leaves the style's own */
    fun text(text: String, modifier: Modifier, color: Color, fontSize: TextUnit, lineHeight: Long, style: TextStyle, fontFamily: Any?, textAlign: Int, overflow: Int, maxLines: Int, onTextLayout: Any?, decoration: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.call { AppText(text, modifier, color, fontSize, TextUnit.Unspecified, style, TextAlign.values()[textAlign - 1]) }
}
