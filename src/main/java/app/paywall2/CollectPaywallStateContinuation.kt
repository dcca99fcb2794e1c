/*
 * Folds purchase results into the paywall state as a small state machine. A purchase moves Idle or
 * Purchasing to Conversion, and a failure moves Purchasing back to Idle with its error. Idle
 * results change nothing.
 */
package app.paywall2

import kotlinx.coroutines.flow.update

internal suspend fun PaywallViewModel.collectPaywallState() {
    purchaseManager.collectingFlow.collect { purchaseResult ->
        uiState.update {
            it.copy(
                paywallState = it.paywallState.let { currentState ->
                    when (currentState) {
                        is PaywallState.Idle -> when (purchaseResult) {
                            is PurchaseResult.Idle -> currentState
                            is PurchaseResult.Purchased -> PaywallState.Conversion
                            is PurchaseResult.Failed -> currentState
                        }

                        is PaywallState.Purchasing -> when (purchaseResult) {
                            is PurchaseResult.Idle -> currentState
                            is PurchaseResult.Purchased -> PaywallState.Conversion
                            is PurchaseResult.Failed -> PaywallState.Idle(purchaseResult.purchaseError?.error)
                        }

                        is PaywallState.Conversion -> null
                        // Conversion and null both map to null, so once a purchase converts, the
                        // paywall state becomes null and later results keep it null.
                        null -> null
                    }
                }
            )
        }
    }
}
