package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same call as awaitFlowCoroutine; both only retry loading plans.
 */
suspend fun AccountViewModel.awaitSignalCoroutine() {
    logoutFlow.retryLoadingPlans()
}

/** [awaitSignalCoroutine] as the launch block LaunchAllEffects (Java) builds: `new AwaitSignalCoroutine(viewModel, null)`. */
class AwaitSignalCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.awaitSignalCoroutine()
}
