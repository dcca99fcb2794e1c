/*
 * Draws one row of a lazy list of Card items in one of two modes, set by which public constructor
 * built it. Both modes read items[index] and wrap the row in SubcategoryRow with the lazy item's
 * placement animation. Mode 0 marks the selected card and shows its details. Mode 1 shows add and
 * more buttons. The click handlers are built with remember and no keys, so each slot keeps its
 * first handler across recompositions.
 */
package app.checklist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cards.SubcategoryRow

class LazyPlanItemContent private constructor(
    private val items: List<Card>,
    private val modifier: Modifier,
    private val onAction: (Card) -> Unit,
    // Selected id for kind 0, the "More" callback for kind 1.
    private val selectedIdOrOnMore: Any?,
    private val title: String,
    private val kind: Int,
) {
    /**
     * Kind 0: the selected id goes into the shared slot.
     */
    constructor(
        items: List<Card>,
        modifier: Modifier,
        selectedId: Int?,
        onAction: CardActionHandler,
        title: String,
    ) : this(items, modifier, onAction, selectedId, title, 0)

    /**
     * Kind 1: onMore goes into the shared slot and is cast back to a callback when a row is drawn.
     */
    constructor(
        items: List<Card>,
        modifier: Modifier,
        onAction: (Card) -> Unit,
        onMore: (Card) -> Unit,
        title: String,
    ) : this(items, modifier, onAction, onMore, title, 1)

    @Composable
    fun LazyItemScope.Content(index: Int) {
        when (kind) {
            0 -> {
                val item = items[index]
                val onClick = remember { CardClickAction(onAction, item, 0) }
                // The cast holds because only the kind 0 constructor stores an Int? here. A null
                // id marks no row, since no Int id equals null.
                val selectedId = selectedIdOrOnMore as Int?
                SubcategoryRow(item, with(this) { modifier.animateItem() }, selectedId == item.id, true, onClick) {
                    // The details reuse the outer modifier and title, not the animated modifier.
                    with(CardDetailsContent(modifier, title, item, 0)) { Content() }
                }
            }
            else -> {
                val item = items[index]
                val onAddClick = remember { CardClickAction(onAction, item, 2) }
                @Suppress("UNCHECKED_CAST")
                val onMoreClick = remember { CardClickAction(selectedIdOrOnMore as (Card) -> Unit, item, 1) }
                SubcategoryRow(item, with(this) { modifier.animateItem() }) {
                    // PlanActionButtons kind 0 gives the "Add to Plan" label with a plus icon.
                    with(PlanActionButtons(title, onAddClick, onMoreClick, 0)) { Content() }
                }
            }
        }
    }
}
