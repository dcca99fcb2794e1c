/*
 * Marks a subcategory as selected and fetches its content the first time it is chosen.
 */
package app.guide.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet

class UpdateSelectionContinuation(
    private val viewModel: RecommendationViewModel,
    private val subcategoryId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val updated = viewModel.state.updateAndGet { it.copy(subcategoryIdSelected = subcategoryId) }
        // updateAndGet returns the state it just set, and requireNotNull throws
        // IllegalArgumentException when that state has no selected subcategory.
        val selectedSubcategory = requireNotNull(updated.selectedSubcategory)
        // Only load content that has not been fetched yet
        if (selectedSubcategory.content == null) {
            viewModel.fetchRecommendations(subcategoryId)
        }
    }
}
