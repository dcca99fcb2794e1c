/*
 * Before logout, runs SyncPendingPurchases in the repository scope's context and waits for it.
 * Only then does it set userReadyToLogOut to Unit. If the sync throws, that signal is never set.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope
import app.billing.jobs.SyncPendingPurchases
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.logOutCoroutine() {
    withContext(surveyFlow.userRepository.scope) { SyncPendingPurchases(surveyFlow.userRepository).execute() }
    uiStateFlow.update { it.copy(userReadyToLogOut = Unit) }
}

/** [logOutCoroutine] as the class ScreenActionReference launches. */
class LogOutCoroutine(private val owner: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.logOutCoroutine()
}
