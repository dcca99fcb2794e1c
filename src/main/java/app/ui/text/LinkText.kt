package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import text.AppText
import theme.appColors

/** A text in the kit's accent colour and [style], as the recommendation's loading and next-button contents call it. */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier, color: Color = appColors().primary, fontSize: TextUnit = TextUnit.Unspecified, style: TextStyle) =
    AppText(text, modifier, color, fontSize, style = style)
