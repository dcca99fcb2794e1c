/*
 * Reloads the selected subcategory's content and then logs event 4 with the category and
 * subcategory names. Nothing happens when no subcategory is selected.
 */
package app.guide.ui

import analytics3.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class TrackEventContinuation(private val viewModel: RecommendationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val categoryName = viewModel.state.value.categoryName
        val selectedSubcategory = viewModel.state.value.selectedSubcategory ?: return
        viewModel.fetchRecommendations(selectedSubcategory.id)
        viewModel.analyticsHelper.logEvent(AnalyticsEvent(4, categoryName, selectedSubcategory.name))
    }
}
