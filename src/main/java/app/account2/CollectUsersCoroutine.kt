/*
 * Keeps the screen's premium flag in step with the user repository: each user emitted by userFlow
 * has its hasAccess copied into userPremium. The call suspends for as long as userFlow keeps
 * emitting.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

suspend fun AccountViewModel.collectUsersCoroutine() {
    // collectLatest drops an unfinished block when a newer user arrives, so the newest access
    // value is the one that ends up applied.
    accountFlow.userRepository.userFlow.collectLatest { user ->
        uiStateFlow.update { it.copy(userPremium = user.hasAccess) }
    }
}

/** [collectUsersCoroutine] as the launch block LaunchAllEffects (Java) builds: `new CollectUsersCoroutine(viewModel, null)`. */
class CollectUsersCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectUsersCoroutine()
}
