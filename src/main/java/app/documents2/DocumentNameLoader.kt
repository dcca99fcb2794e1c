/*
 * Loads the document's path for the view screen: it raises the download-loading flag, fetches by
 * the id in state, then stores the result and clears the flag in one update.
 */
package app.documents2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DocumentNameLoader(private val viewModel: DocumentViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the loader be run as a suspend function of a scope; the scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.state.update { it.copy(loadingDownloadDocument = true) }
        // If this call throws, the next update never runs and loadingDownloadDocument stays true.
        val documentName = viewModel.remoteFetcher.getDocumentText(viewModel.state.value.documentId)
        viewModel.state.update {
            it.copy(
                documentPath = documentName,
                loadingDownloadDocument = false
            )
        }
    }
}
