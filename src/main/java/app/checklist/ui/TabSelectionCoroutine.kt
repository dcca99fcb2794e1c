package app.checklist.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the pager to the ToDo tab when there are action items, otherwise to the Suggested tab.
 */
class TabSelectionCoroutine(
    val state: PlanDetailScreenUiState,
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Tab indices come from PlanItemType.entries order, so reordering the enum moves the target
     * pages.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.actionItems.isNotEmpty()) {
            // Any non-empty actionItems list wins; otherwise the Suggested tab is chosen.
            val toDoIndex = PlanItemType.entries.indexOf(PlanItemType.ToDo)
            pagerState.animateScrollToPage(toDoIndex)
        } else {
            val suggestedIndex = PlanItemType.entries.indexOf(PlanItemType.Suggested)
            pagerState.animateScrollToPage(suggestedIndex)
        }
    }
}
