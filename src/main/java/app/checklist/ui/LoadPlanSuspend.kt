/*
 * Observes the plan named in the UI state and passes each emission to StateSuspendLambda.
 */
package app.checklist.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun loadPlanSuspend(viewModel: PlanDetailViewModel) {
    val planFlow = viewModel.planRepository.observePlan(viewModel.uiState.value.nameArg)
    // collectLatest cancels a still-running handler when a newer plan arrives.
    @Suppress("UNCHECKED_CAST")
    planFlow.collectLatest(StateSuspendLambda(viewModel, null) as suspend (Any?) -> Unit)
}
