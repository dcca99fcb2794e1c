package app.account2

import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope returns only after every child launched by launchDataEffects completes.
 */
suspend fun AccountViewModel.loadCardsCoroutine() {
    coroutineScope {
        launchDataEffects()
    }
}
