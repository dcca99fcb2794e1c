/*
 * Saves the device preferences marked as skipped, then flags the UI state as ready to navigate.
 */
package talmeren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LoadSettingsLambda(
    private val viewModel: TalmeRenInputViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first emitted preferences value is read, then stored with talmeRenSkipped set.
        val pref = viewModel.preferences.userRepository.deviceFlow.first()
        viewModel.sessionState.submitForm(pref.copy(talmeRenSkipped = true))

        // Retries compareAndSet until no other writer changed uiState in between, so a concurrent
        // update is kept rather than overwritten.
        while (true) {
            val oldValue = viewModel.uiState.value
            if (viewModel.uiState.compareAndSet(oldValue, oldValue.copy(readyToNavigate = Unit))) {
                return
            }
        }
    }
}
