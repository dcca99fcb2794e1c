/*
 * Draws one answer as a bordered, clickable box. When percentages are shown, a translucent accent
 * bar sized to the percentage lies behind the text row, and the number sits at the row's end.
 * Selection changes the border, the text weight and the selected semantics together.
 */
package survey2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.appColors

/**
 * One response of a survey question: its [text], and once [showPercentages] the share of others
 * who chose it as a bar behind the text; the chosen one has a thick accent border.
 */
@Composable
fun SurveyResponseItem(
    text: String,
    percentage: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    isSelected: Boolean,
    showPercentages: Boolean,
    enabled: Boolean,
) {
    // One shape serves both the border and the bar, so the bar's corners match the border's.
    val shape = RoundedCornerShape(12.dp)
    val colors = appColors()
    Box(
        modifier.semantics { selected = isSelected }
            .border(if (isSelected) 3.dp else 1.dp, if (isSelected) colors.accent else colors.onSurface.copy(alpha = 0.3f), shape)
            .clickable(enabled, onClick = onClick),
    ) {
        if (showPercentages) {
            // matchParentSize takes the box's size after the row has measured it, so the bar never
            // makes the item larger.
            Box(Modifier.matchParentSize()) {
                // Float division: 40 gives 0.4 of the width, whereas integer division would give 0
                // for every value under 100.
                Box(Modifier.fillMaxHeight().fillMaxWidth(percentage / 100f).background(colors.accent.copy(alpha = 0.15f), shape))
            }
        }
        // Drawn after the bar, so the text lies on top of it; weight(1f) pushes the percentage to
        // the row's end.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), color = colors.onSurface, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
            if (showPercentages) Text("$percentage%", color = colors.onSurface)
        }
    }
}
