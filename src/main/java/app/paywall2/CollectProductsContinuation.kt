/*
 * On each success queue, takes the first one-month subscription product and the first in-app
 * product and stores them as the month and lifetime plans. It then picks currentPlan again from
 * those two.
 */
package app.paywall2

import kotlinx.coroutines.flow.update

internal suspend fun PaywallViewModel.collectProducts() {
    repository.userRepository.states.collect { sideEffectState ->
        val currentPaywallState = uiState.value

        uiState.update {
            (sideEffectState.state as? State.Success)?.data?.let { queue ->
                val subscription = queue.product.firstOrNull {
                    it.type == ProductType.SUBSCRIPTION
                        && it.plan == SubscriptionPlan.ONE_MONTH
                } as? Product.SubscriptionProduct

                val inApp = queue.product.firstOrNull { it.type == ProductType.IN_APP } as? Product.InAppProduct

                // The choice follows the plan type held before this update. For example, a held
                // LIFETIME plan becomes the new in-app product. With no held plan, currentPlan
                // stays null even after products arrive.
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
