/*
 * Each success state with data becomes currentPlan; any other state, or null data, leaves the
 * summary state unchanged.
 */
package app.paywall2

import kotlinx.coroutines.flow.update

internal suspend fun SummaryViewModel.collectLanguage() {
    planRepository.userRepository.states.collect { sideEffectState ->
        uiState.update {
            (sideEffectState.state as? State.Success)?.data?.let { queue ->
                it.copy(currentPlan = queue)
            } ?: it
        }
    }
}
