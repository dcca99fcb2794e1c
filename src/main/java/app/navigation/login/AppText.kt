package app.navigation.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import text.AppText as KitText

/** [text] at [fontSize] in [color] (text.AppText), as the plan section's error message calls it. */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit, color: Color) = KitText(text, modifier, color, fontSize)
