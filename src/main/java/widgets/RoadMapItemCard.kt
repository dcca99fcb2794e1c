/*
 * Draws one tappable road map card as a single row: an icon badge, a weighted column of text, then
 * content the caller supplies. Selection and completion only change colors, all taken from
 * AppThemeTokens.colors. The click goes on the whole card, not just its text.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens
import icons.Icon
import icons.IconBadge

/**
 * A road map item's card, written from RoadMapItemRow's call: its icon, [title] over [subtitle], then
 * [trailingContent]; a selected card is tinted, a completed one's text muted. [isExperimental] is
 * already told by the subtitle.
 */
@Composable
fun RoadMapItemCard(
    title: String,
    subtitle: String,
    icon: Icon,
    isSelected: Boolean,
    isExperimental: Boolean,
    modifier: Modifier,
    isCompleted: Boolean = false,
    onClick: () -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit,
) {
    val colors = AppThemeTokens.colors
    val text = if (isCompleted) colors.secondaryText else colors.text
    // A selected card uses the accent color at 20% alpha as its container. The second color is the
    // card's content color, which is muted when the item is completed.
    Card(modifier.clickable(onClick = onClick), colors = CardDefaults.cardColors(if (isSelected) colors.accent.copy(alpha = 0.2f) else colors.surface, text)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            IconBadge(null, icon, colors.background, colors.accent)
            // The weight lets the text column take the width left after the badge and the trailing
            // row, which keeps the trailing content at the right edge.
            Column(Modifier.padding(start = 12.dp).weight(1f)) {
                Text(title, color = text)
                // The subtitle is muted whatever the completion state.
                Text(subtitle, color = colors.secondaryText)
            }
            Row(content = trailingContent)
        }
    }
}
