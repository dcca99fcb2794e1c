/*
 * Shows a snackbar, replacing any current one, and schedules its hide.
 */
package app.checklist.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun showSnackbarSuspend(
    scope: CoroutineScope,
    viewModel: PlanDetailViewModel,
    newSnackbar: Snackbar
) {
    // Cancelling the previous timer triggers its hide handler; a 100 ms pause follows.
    viewModel.snackbarJob?.let {
        it.cancel()
        delay(100)
    }

    viewModel._uiState.update { it.copy(snackbar = newSnackbar.copy(display = true)) }
    val job = scope.launch {
        hideSnackbarSuspend(newSnackbar)
    }
    viewModel.snackbarJob = job
    // Type 3 hides the snackbar and clears snackbarJob when the timer ends or is cancelled.
    job.invokeOnCompletion(JobCompletionHandler(viewModel, 3))
}
