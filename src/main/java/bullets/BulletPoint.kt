/*
 * Lays out one list row as two Material 3 texts side by side, both in the app's body style.
 */
package bullets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import theme.appTypography

/** One bullet of a list: a dot and [text], both in [color]. */
@Composable
fun BulletPoint(text: AnnotatedString, color: Color) {
    Row {
        // The dot's 8 dp end padding is the only space between it and the text.
        Text("•", Modifier.padding(end = 8.dp), color = color, style = appTypography().body)
        Text(text, color = color, style = appTypography().body)
    }
}
