/*
 * Requests the notification permission, then marks the notifications state ready to navigate, as a
 * launchable coroutine block.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RequestPermissionUpdate(private val viewModel: NotificationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.notificationsHelper.requestPermission()
        // Reached only after requestPermission returns without throwing.
        viewModel.mutableState.update {
            it.copy(readyToNavigate = Unit)
        }
    }
}
