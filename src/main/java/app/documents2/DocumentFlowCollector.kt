/*
 * Mirrors the source's document flow into the list state: each emission is logged, then stored as
 * an immutable list, and invoke returns only when the flow completes or the caller is cancelled.
 */
package app.documents2

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

class DocumentFlowCollector (private val viewModel: DocumentListViewModel) {
    suspend operator fun invoke() {
        viewModel.sourceHolder.source.documentFlow.collect { healthDocuments ->
                LoggerHolder.d("MyDocuments", healthDocuments.toString())
                viewModel.state.update { it.copy(healthDocumentCategories = healthDocuments.toImmutableList()) }
        }
    }
}
