package app.account2

import kotlinx.coroutines.flow.update

class UpdateStateCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // The flag is set only after the reload returns without throwing.
        viewModel.loadFlow.refresh()
        viewModel.uiStateFlow.update { it.copy(userSuccessfullyDeleted = Unit) }
    }
}
