/*
 * Draws one plan item as a Material card, with its name above a row of the caller's content. The
 * click is added to the modifier only when clickable is true, so with the defaults the card
 * ignores taps. Selected only swaps the container colour for the accent at 20% alpha.
 */
package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card as CardSurface
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checklist.ui.Card
import app.fenlerex.ui.AppThemeTokens

/** A plan item's row: its name over [content]; a [clickable] row runs [onClick], a [selected] one is tinted. */
@Composable
fun SubcategoryRow(item: Card, modifier: Modifier, selected: Boolean = false, clickable: Boolean = false, onClick: () -> Unit = {}, content: @Composable RowScope.() -> Unit) =
    CardSurface(
        if (clickable) modifier.clickable(onClick = onClick) else modifier,
        colors = CardDefaults.cardColors(if (selected) AppThemeTokens.colors.accent.copy(alpha = 0.2f) else AppThemeTokens.colors.surface, AppThemeTokens.colors.text),
    ) {
        // The 12 dp padding sits inside the card, so the tint fills the space behind the name and
        // the content alike.
        Column(Modifier.padding(12.dp)) {
            Text(item.name)
            Row(content = content)
        }
    }
