/*
 * Runs FetchCustomerInfoOnce from the subscription flow's user repository in that repository's
 * scope context and waits for it.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.billing.jobs.FetchCustomerInfoOnce
import kotlinx.coroutines.withContext

class SyncCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /** As LaunchAllEffects (Java) launches it: `new SyncCoroutine(viewModel, null)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // withContext suspends run until the block finishes, and an exception thrown by the block
        // comes back out of run.
        withContext(
            viewModel.subscriptionFlow.userRepository.scope,
            FetchCustomerInfoOnce(viewModel.subscriptionFlow.userRepository)
        )
    }
}
