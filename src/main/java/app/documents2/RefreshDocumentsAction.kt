/*
 * Asks the refresh service to reload documents; this class changes no state itself.
 */
package app.documents2

class RefreshDocumentsAction(private val viewModel: DocumentListViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshService.loadDocuments()
    }
}
