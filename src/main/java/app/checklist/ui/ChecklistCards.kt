/*
 * Builds the checklist's to-do, completed and suggested rows on one private card layout, which
 * always shows the name and adds the description only for the selected card. Selection compares
 * selectedCardId with the card's id, so a null id selects nothing. Each button wraps the caller's
 * Int callback in a new IntegerCallback with the card and a kind, then invokes it at once. The
 * closing extension lets a ComposableLambda serve as a lazy list item's content.
 */
package app.checklist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import Z.asLambda
import app.fenlerex.ui.AppThemeTokens
import androidx.compose.material3.Card

// The checklist's rows, written from ChecklistLazyContent's calls: each shows its card's name, a
// selected row its description too; its buttons pass the card's id on (IntegerCallback).

/** A to-do row: tapping it selects it; its [markLabel] button ticks it. */
@Composable
fun ActionItemCard(item: Card, modifier: Modifier, selectedCardId: Int?, onCompleteItemClick: (Int) -> Unit, onCardSelected: (Int) -> Unit, markLabel: String) =
    ItemRow(item, modifier.clickable { onCardSelected(item.id) }, selectedCardId == item.id) {
        // This button passes kind 0, and the suggested row passes 1 and 2, so each button gives
        // IntegerCallback its own kind.
        TextButton({ IntegerCallback(onCompleteItemClick, item, 0).invoke() }) { Text(markLabel) }
    }

/** A completed row, tagged with [completedLabel]; tapping it selects it. */
@Composable
fun CompletedItemCard(item: Card, modifier: Modifier, selectedCardId: Int?, onCardSelected: (Int) -> Unit, completedLabel: String) =
    ItemRow(item, modifier.clickable { onCardSelected(item.id) }, selectedCardId == item.id) {
        // A completed row has no button; its label is plain text in the secondary colour.
        Text(completedLabel, Modifier.padding(12.dp), AppThemeTokens.colors.secondaryText)
    }

/** A suggested row: Add to Plan adds it, Mark [completedLabel] ticks it. */
@Composable
fun SuggestedItemCard(item: Card, modifier: Modifier, onCompleteItemClick: (Int) -> Unit, onAddItemClick: (Int) -> Unit, completedLabel: String) =
    ItemRow(item, modifier, false) {
        // Suggested rows never show as selected: ItemRow gets false, and the modifier gets no
        // click.
        TextButton({ IntegerCallback(onAddItemClick, item, 1).invoke() }) { Text("Add to Plan") }
        TextButton({ IntegerCallback(onCompleteItemClick, item, 2).invoke() }) { Text("Mark $completedLabel") }
    }

/**
 * Adds 4 dp above and below each card, so stacked rows have 8 dp between them.
 */
@Composable
private fun ItemRow(item: Card, modifier: Modifier, selected: Boolean, actions: @Composable () -> Unit) =
    Card(modifier.padding(vertical = 4.dp), colors = CardDefaults.cardColors(AppThemeTokens.colors.surface, AppThemeTokens.colors.text)) {
        Column(Modifier.padding(12.dp)) {
            Text(item.name)
            if (selected) Text(item.description, color = AppThemeTokens.colors.secondaryText)
            // Actions sit in a Row under the text, so two buttons line up side by side.
            Row { actions() }
        }
    }

/** A compiled slot of ComposableSlots (a ComposableLambda) as a list item's content. */
fun androidx.compose.foundation.lazy.LazyListScope.item(content: androidx.compose.runtime.internal.ComposableLambda) =
    item(content = content.asLambda<@Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>())
