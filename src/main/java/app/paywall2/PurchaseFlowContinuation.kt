/*
 * Delegates to the plan service's retryLoadingPlans and does nothing else.
 */
package app.paywall2

internal suspend fun PaywallViewModel.purchaseFlow() {
    productRepository.retryLoadingPlans()
}
