/*
 * Launch block that suspends until the pager's animated scroll to page ends or the coroutine is
 * cancelled.
 */
package app.checklist.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class ScrollToPageCoroutine(
    val pagerState: PagerState,
    val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
