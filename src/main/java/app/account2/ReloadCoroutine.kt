package app.account2

class ReloadCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // Suspends until the refresh action completes.
        viewModel.refreshAction.refresh()
    }
}
