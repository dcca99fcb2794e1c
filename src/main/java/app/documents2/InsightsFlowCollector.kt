/*
 * Drops duplicate insight ids from each emission, groups the rest by collection, and emits the
 * groups into the view model's state.
 */
package app.documents2

import kotlinx.coroutines.flow.mapLatest

class InsightsFlowCollector(private val viewModel: InsightsViewModel) {
    suspend operator fun invoke() {
        viewModel.insightRepository.source.insightFlow
            .mapLatest { insights -> insightsByCollection(insights.distinctBy { it.id }) }
            .collect(viewModel.state)
    }
}
