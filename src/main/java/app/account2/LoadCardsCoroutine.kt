/*
 * Calls launchDataEffects within coroutineScope, which returns only once every coroutine launched
 * in that scope has finished.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun AccountViewModel.loadCardsCoroutine() {
    coroutineScope {
        launchDataEffects()
    }
}

/** [loadCardsCoroutine] as the class ScreenActionReference launches. */
class LoadCardsCoroutine(private val owner: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.loadCardsCoroutine()
}
