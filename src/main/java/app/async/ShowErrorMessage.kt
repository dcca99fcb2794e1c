/*
 * Shows an error message in the create-user screen state for a timed interval, first cancelling
 * the timer of any message still shown.
 */
package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ShowErrorMessage(
    private val viewModel: CreateUserViewModel,
    private val errorMessage: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stop the timer of a message that is still shown before showing the new one.
        this@ShowErrorMessage.viewModel.delayJob?.let {
            it.cancel()
            delay(timeMillis = 100L)
        }

        this@ShowErrorMessage.viewModel.uiState.update {
            it.copy(
                loadingUserCreation = false,
                errorMessage = this@ShowErrorMessage.errorMessage,
                displayErrorMessage = true
            )
        }

        // The timer runs ErrorMessageDelay in the given scope; GetStartedResetCallback with this
        // view model and 1 runs when it ends, including by cancellation.
        this@ShowErrorMessage.viewModel.delayJob = scope.launch(
            block = ErrorMessageDelay()
        )
        this@ShowErrorMessage.viewModel.delayJob?.invokeOnCompletion(
            GetStartedResetCallback(
                this@ShowErrorMessage.viewModel, 1
            )
        )
    }
}
