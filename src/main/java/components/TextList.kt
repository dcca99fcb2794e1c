/*
 * Renders report rows as rounded cards, each showing the item's category name across the free
 * width and its risk label colored by risk, inside a composer call that takes the composer,
 * changed and defaults calling shape.
 */
package components

import Z.call
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fenlerex.ui.AppThemeTokens
import report.ItemWrapper
import risk.RiskLabelType
import text.AppText

/** The label's color: a readable tone per risk, strengths in green. */
private fun RiskLabelType.color() = when (this) {
    // The when has no else branch, so it stays exhaustive over the four types and a new type won't
    // compile until it gets a color.
    RiskLabelType.HIGH -> Color(0xFFC62828)
    RiskLabelType.MODERATE -> Color(0xFFE65100)
    RiskLabelType.LOW -> Color(0xFF1565C0)
    RiskLabelType.STRENGTH -> Color(0xFF2E7D32)
}

/**
 * The evaluation report's rows in their compiled shape (composer, changed, defaults), as ComposeContentLambda 10
 * lists them: each item's name with its risk label, in the order given (by risk).
 */
@Suppress("UNUSED_PARAMETER")
fun TextList(items: List<ItemWrapper>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.call {
    // Theme colors are read once and shared by every row.
    val colors = AppThemeTokens.colors
    // 8 dp between rows; a null modifier falls back to the plain Modifier.
    Column(modifier ?: Modifier, Arrangement.spacedBy(8.dp)) {
        // Rows keep the list's order with no sorting here, so the caller must already pass them
        // ordered by risk.
        items.forEach { row ->
            Row(
                Modifier.fillMaxWidth().background(colors.cardColor, RoundedCornerShape(16.dp)).padding(16.dp, 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the name every width the label doesn't use, pushing the label to
                // the row's end.
                AppText(row.item.categoryName, Modifier.weight(1f), colors.textColor, style = AppThemeTokens.typography.body)
                // The label shows the enum constant's name as written, such as HIGH, at 12 sp.
                AppText(row.category.name, color = row.category.color(), fontSize = 12.sp)
            }
        }
    }
}
