package app.longevity

import F.G_2
import kotlinx.coroutines.CoroutineScope

class LoadPlanSuspendLambda(val listState: G_2) {

    // Scrolls the list back to its first item.
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument is never used; the scroll runs in the caller's coroutine and suspends
        // until the animation ends.
        listState.animateScrollToItem(0)
    }
}
