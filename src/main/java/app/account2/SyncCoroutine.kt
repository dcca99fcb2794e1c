package app.account2

import app.billing.jobs.FetchCustomerInfoOnce
import kotlinx.coroutines.withContext

class SyncCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // Runs FetchCustomerInfoOnce in the user repository's scope context and suspends until it
        // finishes.
        withContext(
            viewModel.subscriptionFlow.userRepository.scope,
            FetchCustomerInfoOnce(viewModel.subscriptionFlow.userRepository)
        )
    }
}
