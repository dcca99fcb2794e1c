/*
 * Draws a screen's toolbar from ToolbarUiState as a full-width, surface-coloured column. The
 * column holds a row with Back, a weighted title block and one text button per state item, and an
 * optional divider below it. Taps go to the two callbacks.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.survey3.ToolbarUiState
import theme.AppTheme

/** A screen's toolbar, written from its call: Back, the title over the subtitle, then one button an item. */
@Composable
fun AppToolbar(state: ToolbarUiState, onBackClick: () -> Unit, onActionClick: (Any?) -> Unit) {
    // Reads the kit's AppColors through AppTheme.colors(), not the app-level colors property.
    val colors = AppTheme.colors()
    Column(Modifier.fillMaxWidth().background(colors.surface)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBackClick) { Text("Back", color = colors.primary) }
            // weight(1f) gives the title block all the width left after Back and the action
            // buttons, which pushes the actions to the end.
            Column(Modifier.weight(1f)) {
                // The title is drawn smaller and faded, above the subtitle, which carries the main
                // emphasis.
                Text(state.title, style = MaterialTheme.typography.labelMedium, color = colors.textSecondary)
                Text(state.subtitle, style = MaterialTheme.typography.titleMedium, color = colors.primary)
            }
            // Each button is labelled with item.toString(), and its click passes the item itself
            // back.
            state.items.forEach { item -> TextButton({ onActionClick(item) }) { Text(item.toString(), color = colors.primary) } }
        }
        if (state.showDivider) HorizontalDivider()
    }
}
