package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates to logoutFlow.retryLoadingPlans and suspends for as long as it does.
 */
suspend fun AccountViewModel.awaitFlowCoroutine() {
    logoutFlow.retryLoadingPlans()
}

/** [awaitFlowCoroutine] as the launch block LaunchDataEffects (Java) builds: `new AwaitFlowCoroutine(viewModel, null)`. */
class AwaitFlowCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.awaitFlowCoroutine()
}
