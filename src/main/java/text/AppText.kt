/*
 * A thin wrapper over Material3 Text that exposes only color, size, line height, alignment,
 * overflow and line limit. Everything else, such as font weight, comes from style, which defaults
 * to the local text style.
 */
package text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's text: [style] with the given color, size, line height and alignment laid over it (and cut at [maxLines] by [overflow]);
 * unspecified values keep the style's own.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // maxLines of Int.MAX_VALUE means no limit, so overflow only takes effect when a caller sets
    // one.
    Text(text, modifier, color, fontSize, lineHeight = lineHeight, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style)
}
