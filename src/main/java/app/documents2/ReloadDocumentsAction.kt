package app.documents2

import kotlinx.coroutines.coroutineScope

class ReloadDocumentsAction(private val viewModel: DocumentListViewModel) {
    suspend operator fun invoke() {
        // Suspends until all work started inside the scope completes.
        coroutineScope {
            DocumentsFetchAction(viewModel)()
        }
    }
}
