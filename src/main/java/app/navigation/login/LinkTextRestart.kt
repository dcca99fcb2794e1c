/*
 * Adapts a LinkText call whose colours, text sizes, alignment and overflow arrive as raw Long and
 * Int values to the typed LinkText overload. Colours are rebuilt from their bits read as unsigned
 * longs, and sizes through TextUnit. Alignment and overflow are rebuilt from their int values. The
 * composer is unwrapped with !!, so a null composer throws before anything is drawn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.login

import Z.call
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** LinkText in the compiled shape its restart block (app.survey3.ScreenContentLambda) calls: colours, sizes and styles packed. */
@JvmName("LinkTextRestart")
fun LinkText(
    text: String, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long, fontFamily: FontFamily, fontWeight: FontWeight?,
    textAlign: Int, overflow: Int, maxLines: Int, uriHandler: UriHandler, linkColor: Long, underline: Boolean, onClick: (String) -> Unit,
    shadow: Shadow?, linkFontFamily: FontFamily, context: Context, onTextLayout: (TextLayoutResult) -> Unit,
    composer: Composer?, changed: Int, changed1: Int, default: Int,
) = composer!!.call {
    // Each raw value must carry the same packed bits its typed form holds, for example a Color's
    // value, or the rebuilt colour or size differs.
    LinkText(text, modifier, Color(color.toULong()), TextUnit(fontSize), TextUnit(letterSpacing), fontFamily, fontWeight, TextAlign(textAlign),
        TextOverflow(overflow), maxLines, uriHandler, Color(linkColor.toULong()), underline, onClick, shadow, linkFontFamily, context, onTextLayout)
}
