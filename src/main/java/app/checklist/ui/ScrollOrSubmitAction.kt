/*
 * Packs two button actions into one Function0: scrolling a pager to a page, or sending an empty
 * review for an item and confirming it with a snackbar. The primary constructor is private, so
 * objects come only from the two secondary constructors. As a result, kind is always 0 or 1, and
 * receiver and stateHolder always hold the types that invoke casts them back to.
 */
package app.checklist.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.review.SnackbarState
import app.review.SnackbarType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 scrolls the pager to [index]; kind 1 submits an empty review for [index] and shows a snackbar.
 */
class ScrollOrSubmitAction private constructor(
    val kind: Int,
    val receiver: Any,
    val stateHolder: Any,
    val index: Int
) : Function0<Unit> {

    constructor(scope: CoroutineScope, pagerState: PagerState, index: Int) :
        this(0, scope, pagerState, index)

    /**
     * Arguments are reordered on delegation: the snackbar state becomes stateHolder and index
     * moves last.
     */
    constructor(
        onSubmitReviewClick: (Int, String) -> Unit,
        index: Int,
        snackbarLiveLonger: MutableState<SnackbarState?>
    ) : this(1, onSubmitReviewClick, snackbarLiveLonger, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val pagerState = stateHolder as PagerState
                (receiver as CoroutineScope).launch(
                    block = ScrollToPageCoroutine(
                        pagerState,
                        index
                    )
                )
            }
            else -> {
                val onSubmitFeedback = receiver as (Int, String) -> Unit
                val snackbarState = stateHolder as MutableState<SnackbarState?>
                // The callback runs first; if it throws, the snackbar is not shown.
                onSubmitFeedback(index, "")
                snackbarState.value = SnackbarState(
                    message = "Thanks! Feedback sent.",
                    type = SnackbarType.Default,
                    display = true
                )
            }
        }
    }
}
