package app.account2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * coroutineScope returns only after every child launched by launchDataEffects completes.
 */
suspend fun AccountViewModel.loadCardsCoroutine() {
    coroutineScope {
        launch { refreshCoroutine() }; launch { awaitFlowCoroutine() }
    }
}
