package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import theme.appTypography

/** The kit's text in the app's body style, with the given colour, sizes, family and alignment. */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, lineHeight: TextUnit = TextUnit.Unspecified, fontFamily: FontFamily? = null, textAlign: TextAlign? = null) =
    Text(text, modifier, color, fontSize, fontFamily = fontFamily, lineHeight = lineHeight, textAlign = textAlign, style = appTypography().body)

/** The same for text with styled spans. */
@Composable
fun AppText(text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, lineHeight: TextUnit = TextUnit.Unspecified, fontFamily: FontFamily? = null, textAlign: TextAlign? = null) =
    Text(text, modifier, color, fontSize, fontFamily = fontFamily, lineHeight = lineHeight, textAlign = textAlign, style = appTypography().body)
