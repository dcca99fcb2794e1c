package texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The kit's text: [text] in [color] and size, at most [maxLines] lines, cut with an ellipsis. */
@Composable
fun AppText(text: String, modifier: Modifier, color: Color, fontSize: TextUnit, lineHeight: TextUnit, maxLines: Int = Int.MAX_VALUE) =
    Text(text, modifier, color, fontSize, lineHeight = lineHeight, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

/** The kit's styled text; [fontWeight] is the theme's font (appFonts().regular, a family). */
@Composable
fun AppAnnotatedText(text: AnnotatedString, modifier: Modifier, color: Color, fontSize: TextUnit, lineHeight: TextUnit, fontWeight: FontFamily) =
    Text(text, modifier, color, fontSize, fontFamily = fontWeight, lineHeight = lineHeight)
