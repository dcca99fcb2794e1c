/*
 * Runs FetchCustomerInfoOnce once in the repository scope's context and suspends until it
 * finishes; this call changes nothing in the UI state. The wrapper lets Java code launch it with a
 * continuation that is ignored.
 */
package app.account2

import app.billing.jobs.FetchCustomerInfoOnce
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AccountViewModel.refreshCoroutine() {
    // The FetchCustomerInfoOnce instance is itself the block passed to withContext, so it is
    // invoked as a suspend function over the new CoroutineScope.
    withContext(
        subscriptionFlow.userRepository.scope,
        FetchCustomerInfoOnce(
            subscriptionFlow.userRepository
        )
    )
}

/** [refreshCoroutine] as the launch block LaunchDataEffects (Java) builds: `new RefreshCoroutine(viewModel, null)`. */
class RefreshCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshCoroutine()
}
