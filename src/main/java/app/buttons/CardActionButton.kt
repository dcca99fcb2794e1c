/*
 * Lays out a plan row's action as a vertically centred Row whose title and labelled button are two
 * separate tap targets.
 */
package app.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.Icon

/** A plan row's action: its [title] (tapping it runs [onSecondaryClick]) and the [label]led button running [onClick] ([icon], its glyph, needs the icon font the first commit lacks). */
@Composable
fun CardActionButton(title: String, label: String, icon: Icon, onClick: () -> Unit, onSecondaryClick: () -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Tapping the title runs onSecondaryClick and never onClick, so a tap on one target can't
        // trigger the other's callback.
        Text(title, Modifier.clickable(onClick = onSecondaryClick))
        TextButton(onClick) { Text(label) }
    }
