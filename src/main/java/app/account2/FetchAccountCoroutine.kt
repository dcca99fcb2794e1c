package app.account2

import kotlinx.coroutines.flow.collectLatest

class FetchAccountCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // Restarts on every emission, cancelling the previous PdfViewState run for stale data.
        viewModel.settingsRepository.repository.dataFlow.collectLatest(PdfViewState(viewModel))
    }
}
