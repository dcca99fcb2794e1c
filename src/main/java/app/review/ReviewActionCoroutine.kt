/*
 * Wraps one review submission as a suspending function of a coroutine scope so a launcher can run
 * it; the scope argument itself is ignored.
 */
package app.review

import kotlinx.coroutines.CoroutineScope

/** The review submit's coroutine, as StateUpdateFunction kind 0 launches it: [submitReview] with the option and text. */
class ReviewActionCoroutine(
    private val viewModel: ReviewViewModel,
    private val optionIndex: Int,
    private val reviewText: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitReview(optionIndex, reviewText)
}
