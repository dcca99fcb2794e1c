/*
 * Stores the category as completed for the current plan, then shows "Item completed!".
 */
package app.checklist.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun completePlanSuspend(viewModel: PlanDetailViewModel, category: Int) {
    viewModel.storage.setCompleted(category, viewModel.uiState.value.nameArg, true)
    val snackbarToShow = Snackbar(text = "Item completed!")
    // Launched separately so this function returns without waiting out the snackbar.
    viewModel.viewModelScope.launch {
        showSnackbarSuspend(this, viewModel, snackbarToShow)
    }
}
