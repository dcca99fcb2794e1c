/*
 * Completion callback that clears a view-model job slot chosen by n. Zero only nulls delayJob. Any
 * other value clears userCreated, hides the error, then nulls job.
 */
package app.async

import kotlinx.coroutines.flow.update

class GetStartedResetCallback(
    private val viewModel: CreateUserViewModel,
    private val n: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        when (n) {
            0 -> {
                viewModel.delayJob = null
            }

            else -> {
                viewModel.uiState.update { state ->
                    state.copy(userCreated = null, displayErrorMessage = false)
                }
                viewModel.job = null
            }
        }
    }
}
