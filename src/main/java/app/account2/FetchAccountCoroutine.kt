package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import app.model.DocumentCategory

class FetchAccountCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /** As LaunchAllEffects (Java) launches it: `new FetchAccountCoroutine(viewModel, null)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Restarts on every emission, cancelling the previous PdfViewState run for stale data.
        viewModel.settingsRepository.source.documentFlow.collectLatest(PdfViewState(viewModel))
    }
}

/** FetchAccountCoroutine's collector (no file held it): the documents warning shows while the list is empty, as the left-out ListStateUpdater sets it. */
class PdfViewState(private val viewModel: AccountViewModel) : suspend (List<DocumentCategory>) -> Unit {
    override suspend fun invoke(documents: List<DocumentCategory>) = viewModel.uiStateFlow.update { it.copy(showHealthDocumentsWarning = documents.isEmpty()) }
}
