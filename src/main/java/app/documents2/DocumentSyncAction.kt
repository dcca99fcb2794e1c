/*
 * Deletes the current document: it sets the delete-loading flag, deletes by the id in state, then
 * asks the uploader service to reload documents; nothing here resets the flag.
 */
package app.documents2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DocumentSyncAction(private val viewModel: DocumentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.state.update { it.copy(loadingDeleteDocument = true) }
        viewModel.documentSource.deleteDocument(viewModel.state.value.documentId)
        viewModel.uploader.loadDocuments()
    }
}
