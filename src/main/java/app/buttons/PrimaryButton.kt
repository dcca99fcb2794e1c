/*
 * Wraps Material 3's Button around a single text label and picks its content padding from the
 * size.
 */
package app.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.survey3.ButtonSize

/** The app's filled button with [text]; a Small one has tighter padding. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, size: ButtonSize = ButtonSize.Medium) {
    // Only Small changes anything: 16 dp at the sides and 6 dp above and below. Medium and every
    // other size keep Material's default padding.
    val padding = if (size == ButtonSize.Small) PaddingValues(horizontal = 16.dp, vertical = 6.dp) else ButtonDefaults.ContentPadding
    Button(onClick, modifier, contentPadding = padding) { Text(text) }
}
