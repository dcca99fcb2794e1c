/*
 * Submits a rating and text through the supplied callback, then hides the review prompt and posts
 * a thank-you snackbar.
 */
package app.review

import androidx.compose.runtime.MutableState

class ReviewSubmitHandler(
    private val onSubmitReviewClick: (Int, String) -> Unit,
    private val displayReviewPrompt: MutableState<Boolean>,
    private val snackbarLiveLonger: MutableState<SnackbarState?>
) : (Int, String) -> Unit {
    override fun invoke(rating: Int, text: String) {
        onSubmitReviewClick(rating, text)
        displayReviewPrompt.value = false
        // Replaces any snackbar already held in the shared state.
        snackbarLiveLonger.value = SnackbarState("Thanks! Feedback sent.", SnackbarType.Default, true)
    }
}
