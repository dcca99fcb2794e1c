package app.account2

import kotlinx.coroutines.flow.update

suspend fun AccountViewModel.enableHealthDocumentsCoroutine() {
    // The flag is set only after documents load; a thrown error leaves it false.
    accountStore.loadDocuments()
    uiStateFlow.update { it.copy(enableHealthDocuments = true) }
}
