/*
 * Fills a lazy list for one checklist tab: a leading spacer item, then either one empty-state item
 * or one card per entry of that tab's list, then a trailing item. The tab's type comes from
 * uiState.items at selectedTab, and each branch tests its own emptiness flag before reading its
 * list. Card selection is shared through cardIdSelected, passed to cards as the current id plus a
 * StateSetter that writes it back.
 */
package app.checklist.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.components.text

/**
 * Builds the checklist rows for the tab at [selectedTab], or an empty-state message when that tab has nothing.
 */
class ChecklistLazyContent(
    val uiState: PlanDetailScreenUiState,
    val selectedTab: Int,
    val onCompleteItemClick: (Int) -> Unit,
    val onAddItemClick: (Int) -> Unit,
    val cardIdSelected: MutableState<Int?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ComposableSlots.slotTwo) // the top spacer (slotOne is a bare (Composer, Int) effect)

        val selectedItem = uiState.items[selectedTab]

        when (selectedItem) {
            PlanItemType.ToDo -> {
                // The flag, not actionItems itself, picks the branch, so the two must agree; a
                // false flag with an empty list shows only the spacers.
                if (uiState.noneSelected) {
                    val statusText = "No Action Items"
                    val emptyBody = "Add items from the Suggested tab"
                    lazyListScope.text(statusText, emptyBody)
                } else {
                    // Read once while the list is built, so every card in this pass gets the same
                    // id. The StateSetter casts its argument to Int, so cards must report a
                    // non-null Int.
                    val selectedCardId = cardIdSelected.value
                    val onCardSelected = StateSetter(cardIdSelected, 0)
                    val modifier = Modifier.fillMaxWidth(fraction = 1f)
                    val gridItems = uiState.actionItems
                    val actionDisplayOptions = uiState.actionDisplayOptions
                    // Keys must be unique within the list, and Compose throws on a duplicate
                    // uniqueId; keys also keep a card's state tied to its item when the list
                    // reorders.
                    lazyListScope.items(gridItems, key = { item -> item.uniqueId }) { item ->
                        ActionItemCard(
                            item,
                            modifier,
                            selectedCardId,
                            onCompleteItemClick,
                            onCardSelected,
                            actionDisplayOptions
                        )
                    }
                }
            }
            PlanItemType.Added -> {
                if (uiState.noFlaggedCards) {
                    val statusText = "No Action Items Completed"
                    val emptyBody = "Complete action items from the Action Items tab"
                    lazyListScope.text(statusText, emptyBody)
                } else {
                    val selectedCardId = cardIdSelected.value
                    // Kind 1 stores the Int argument just like kind 0. Both tabs write the same
                    // cardIdSelected, so selecting a card in one tab replaces the other tab's
                    // selection.
                    val onCardSelected = StateSetter(cardIdSelected, 1)
                    val modifier = Modifier.fillMaxWidth(fraction = 1f)
                    val flaggedCards = uiState.flaggedCards
                    val displayOptions = uiState.displayOptions
                    lazyListScope.items(flaggedCards, key = { item -> item.uniqueId }) { item ->
                        CompletedItemCard(
                            item,
                            modifier,
                            selectedCardId,
                            onCardSelected,
                            displayOptions
                        )
                    }
                }
            }

            PlanItemType.Suggested -> {
                if (uiState.noMarkedCards) {
                    val statusText = "No Suggested Items"
                    val emptyBody = "All suggested items have been added to the Action Items tab"
                    lazyListScope.text(statusText, emptyBody)
                } else {
                    // The header item is added only when there are suggestions, so the empty state
                    // never shows it.
                    lazyListScope.item(content = ComposableSlots.slotThree)

                    val modifier = Modifier.fillMaxWidth(fraction = 1f)
                    val markedCards = uiState.markedCards
                    val displayOptions = uiState.displayOptions
                    lazyListScope.items(markedCards, key = { item -> item.uniqueId }) { item ->
                        SuggestedItemCard(
                            item,
                            modifier,
                            onCompleteItemClick,
                            onAddItemClick,
                            displayOptions
                        )
                    }
                }
            }
        }

        // Appended after every branch, including the empty states, so each tab ends with this
        // item.
        lazyListScope.item(content = ComposableSlots.slotFour)
    }
}
