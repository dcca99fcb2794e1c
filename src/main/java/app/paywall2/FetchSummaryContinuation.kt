/*
 * Replaces the summary's categories with each plan list emitted for PlanMode.Default.
 */
package app.paywall2

import app.repository.PlanMode
import kotlinx.coroutines.flow.update

internal suspend fun SummaryViewModel.fetchSummary() {
    purchaseManager.planUpdates(PlanMode.Default).collect { plans ->
        uiState.update { it.copy(categories = plans) }
    }
}
