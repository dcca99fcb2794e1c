package app.documents2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Follows the stored documents, loads the types and reloads the list, side by side. */
class DocumentsFetchAction(private val viewModel: DocumentListViewModel) {
    suspend operator fun invoke() = coroutineScope {
        launch { DocumentFlowCollector(viewModel)() }
        launch { DocumentsLoader(viewModel)() }
        launch { RefreshDocumentsAction(viewModel)() }
    }
}
