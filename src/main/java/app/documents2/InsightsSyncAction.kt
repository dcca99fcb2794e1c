/*
 * Pushes the selected insights back: it raises the profile-update flag, launches one
 * UpdateInsightAction per insight whose id is in insightIds, waits for them all, then refreshes.
 */
package app.documents2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InsightsSyncAction(
    private val viewModel: InsightsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(loadingUpdateHealthProfile = true) }
        // Reads the grouped insights in state at call time; an insight that appears in two groups
        // is updated twice.
        viewModel.state.value.insightsByCategories
            .flatMap { it.insights }
            .filter { viewModel.insightIds.contains(it.insightId) }
            .map { scope.launch { UpdateInsightAction(it, viewModel)() } }.joinAllJobs()
        // Runs only after joinAllJobs returns; the loading flag is not cleared here.
        viewModel.insightRefresher.refresh()
    }
}
