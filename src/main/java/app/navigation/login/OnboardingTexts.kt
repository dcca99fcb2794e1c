package app.navigation.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import text.AppText
import theme.appColors
import theme.appTypography

/** The onboarding's plain text: [text] in [color], [fontFamily] and the given sizes. */
@Composable
fun PlainText(text: String, modifier: Modifier, color: Color, fontSize: TextUnit, lineHeight: TextUnit, fontFamily: FontFamily, textAlign: TextAlign) =
    AppText(text, modifier, color, fontSize, lineHeight, appTypography().body.copy(fontFamily = fontFamily), textAlign)

/** The same for text with styled spans. */
@Composable
fun StyledText(text: AnnotatedString, modifier: Modifier, color: Color, fontSize: TextUnit, lineHeight: TextUnit, fontFamily: FontFamily, textAlign: TextAlign) =
    app.ui.text.AppText(text, modifier, color, fontSize, lineHeight, fontFamily, textAlign)

/** [text] in [style] (the body's unless given) at [fontSize] (MenuItemContent's label, the plan summary's header, the download placeholder), in the body colour unless [color] is given. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = appColors().bodyText,
    fontSize: TextUnit,
    style: TextStyle = appTypography().body,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) = AppText(text, modifier, color, fontSize, lineHeight, style, textAlign)
