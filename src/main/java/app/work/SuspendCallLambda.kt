/*
 * Suspending callback that scrolls the state's page scroller to the page fixed at construction.
 */
package app.work

import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(val state: PdfViewState, val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.state.pageScroller.scrollToPage(this.page)
    }
}
