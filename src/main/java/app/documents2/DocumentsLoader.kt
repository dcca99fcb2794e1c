/*
 * Fetches the document types from the document service, logs them, and stores them as an immutable
 * list in the category types; if the fetch throws, state is left unchanged.
 */
package app.documents2

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

class DocumentsLoader(private val viewModel: DocumentListViewModel) {
    suspend operator fun invoke() {
        val typesModels =
            viewModel.documentService.getDocumentTypes().toImmutableList()
        LoggerHolder.d("MyDocuments", typesModels.toString())
        viewModel.state.update { it.copy(healthDocumentCategoryTypes = typesModels) }
    }
}
