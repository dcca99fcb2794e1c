package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import theme.appColors
import theme.appTypography

/** [AppText] in the kit's body colour, in [fontFamily]. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier,
    fontSize: TextUnit,
    fontFamily: FontFamily,
    textAlign: TextAlign,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = AppText(text, modifier, appColors().bodyText, fontSize, lineHeight, appTypography().body.copy(fontFamily = fontFamily), textAlign)
