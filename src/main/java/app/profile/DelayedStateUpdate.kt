/*
 * Marks the notifications state ready to navigate one second after it is launched as a coroutine
 * block.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class DelayedStateUpdate(
    private val viewModel: NotificationsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Cancelling the job within this second skips the update.
        delay(1.seconds)
        viewModel.mutableState.update {
            it.copy(readyToNavigate = Unit)
        }
    }
}
