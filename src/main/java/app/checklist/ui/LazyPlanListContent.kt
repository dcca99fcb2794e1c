/*
 * Draws one row of a lazy Card list: the card at index inside SubcategoryRow, marked when its id
 * equals selectedId, with add and more buttons under the given title. Each click handler is
 * remembered once per slot, onAdd with kind 3 and onMore with kind 4.
 */
package app.checklist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cards.SubcategoryRow

class LazyPlanListContent(
    private val items: List<Card>,
    private val modifier: Modifier,
    private val selectedId: Int?,
    private val onAdd: (Card) -> Unit,
    private val onMore: CardActionHandler,
    private val title: String,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        val onAddClick = remember { CardClickAction(onAdd, item, 3) }
        val onMoreClick = remember { CardClickAction(onMore, item, 4) }
        SubcategoryRow(item, with(this) { modifier.animateItem() }, selectedId == item.id) {
            // Kind 1 gives the "More" label and the ellipsis icon.
            with(PlanActionButtons(title, onAddClick, onMoreClick, 1)) { Content() }
        }
    }
}
