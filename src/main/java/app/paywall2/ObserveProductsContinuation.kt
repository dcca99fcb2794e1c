/*
 * Keeps the section screen's products in step with the user repository. From each success queue,
 * the first one-month subscription and the first in-app product become the month and lifetime
 * plans.
 */
package app.paywall2

import kotlinx.coroutines.flow.update

internal suspend fun ProductViewModel.observeProducts() {
    repository.userRepository.states.collect { sideEffectState ->
        val currentPaywallState = uiState.value

        uiState.update {
            (sideEffectState.state as? State.Success)?.data?.let { queue ->
                val subscription = queue.product.firstOrNull {
                    it.type == ProductType.SUBSCRIPTION
                            && it.plan == SubscriptionPlan.ONE_MONTH
                } as? Product.SubscriptionProduct

                val inApp = queue.product.firstOrNull { it.type == ProductType.IN_APP } as? Product.InAppProduct

                // A held ONE_MONTH plan becomes the new subscription and LIFETIME the new in-app
                // product. A product that fails its subclass cast is stored as null.
                val plan = when (currentPaywallState.currentPlan?.plan) {
                    SubscriptionPlan.ONE_MONTH -> subscription
                    SubscriptionPlan.LIFETIME -> inApp
                    null -> null
                }

                it.copy(
                    month1SubscriptionPlan = subscription,
                    lifetimePlan = inApp,
                    currentPlan = plan,
                )
            } ?: it
        }
    }
}
