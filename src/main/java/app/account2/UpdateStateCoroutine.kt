/*
 * Refreshes loadFlow, then turns on the health profile in the UI state.
 */
package app.account2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class UpdateStateCoroutine(private val viewModel: AccountViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /** As LaunchAllEffects (Java) launches it: `new UpdateStateCoroutine(viewModel, null)`. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loadFlow.refresh()
        // The flag is set only after refresh() returns, so a failed refresh leaves
        // enableHealthProfile as it was.
        viewModel.uiStateFlow.update { it.copy(enableHealthProfile = true) }
    }
}
