package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import text.AppText
import theme.appColors

/** The kit's text in [style] (the summary's header), in the body colour unless [color] is given. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier,
    fontSize: TextUnit,
    style: TextStyle,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = appColors().bodyText,
) = AppText(text, modifier, color, fontSize, lineHeight, style, textAlign)
