/*
 * Maps each purchase result directly onto paywallState. A failure gives Idle with its error, a
 * purchase gives Conversion, and Idle clears the state to null.
 */
package app.paywall2

import kotlinx.coroutines.flow.update

internal suspend fun ProductViewModel.observePlan() {
    purchaseManager.collectingFlow.collect { purchaseResult ->
        uiState.update {
            it.copy(paywallState = when (purchaseResult) {
                is PurchaseResult.Failed -> PaywallState.Idle(
                    purchaseError = purchaseResult.purchaseError?.error
                )
                PurchaseResult.Idle -> null
                is PurchaseResult.Purchased -> PaywallState.Conversion
            })
        }
    }
}
