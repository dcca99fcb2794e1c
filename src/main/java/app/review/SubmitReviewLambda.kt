package app.review

import com.fenlerex.core.entities.User.ReviewOption.SendReviewException
import kotlinx.coroutines.flow.update

/**
 * Sets loadingSubmitReview before sending and always clears it, so a failed submit still marks the
 * review as sent.
 */
internal suspend fun ReviewViewModel.submitReview(optionIndex: Int, reviewText: String) {
    uiStateFlow.update { it.copy(loadingSubmitReview = true) }

    try {
        feedbackService.submitFeedback(optionIndex, reviewText)
    } catch (e: SendReviewException) {
        // A failed send is not reported; the state below is applied either way.
    } finally {
        uiStateFlow.update { it.copy(loadingSubmitReview = false, reviewSent = Unit) }
    }
}
