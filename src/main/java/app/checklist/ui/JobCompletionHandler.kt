/*
 * Runs when a view model job finishes or is cancelled, clearing that job's reference;
 * componentType picks which job.
 */
package app.checklist.ui

import kotlinx.coroutines.flow.update

class JobCompletionHandler(
    private val owner: PlanDetailViewModel,
    private val componentType: Int
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        when (componentType) {
            // showSnackbarSuspend passes 3, which also hides the snackbar.
            0, 1, 2 -> {
                owner.dismissJob = null
            }
            else -> {
                owner._uiState.update { it.copy(snackbar = it.snackbar.copy(display = false)) }
                owner.snackbarJob = null
            }
        }
    }
}
