/*
 * Waits once for the user result, then launches seven sibling coroutines in the given scope, all
 * sharing the owner view model.
 */
package app.review

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenStartCoroutine(
    private val owner: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing launches until this returns, and only two of the coroutines receive the user.
        val user = owner.userRepository.awaitResult()
        scope.launch(block = FetchHeaderCoroutine(owner, user))
        scope.launch(block = FetchResultsCoroutine(owner))
        scope.launch(block = LoadOptionsCoroutine(owner, user))
        scope.launch(block = StateResetLambda(owner))
        scope.launch(block = CollectStateLambda(owner))
        scope.launch(block = LoadStateLambda(owner))
        scope.launch(block = StateSyncCoroutine(owner))
    }
}
