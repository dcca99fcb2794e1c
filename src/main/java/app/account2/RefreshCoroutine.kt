package app.account2

import app.billing.jobs.FetchCustomerInfoOnce
import kotlinx.coroutines.withContext

/**
 * Runs FetchCustomerInfoOnce in the repository scope, suspending until it completes.
 */
suspend fun AccountViewModel.refreshCoroutine() {
    withContext(
        subscriptionFlow.userRepository.scope,
        FetchCustomerInfoOnce(
            subscriptionFlow.userRepository
        )
    )
}
