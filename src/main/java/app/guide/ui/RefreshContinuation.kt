/*
 * Reloads content for the subcategory id stored in the view model's savedState, not for the
 * currently selected subcategory.
 */
package app.guide.ui

import kotlinx.coroutines.CoroutineScope

class RefreshContinuation(private val viewModel: RecommendationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchRecommendations(viewModel.savedState.subcategoryId)
    }
}
