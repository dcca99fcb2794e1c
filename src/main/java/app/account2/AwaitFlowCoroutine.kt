package app.account2

/**
 * Delegates to logoutFlow.retryLoadingPlans and suspends for as long as it does.
 */
suspend fun AccountViewModel.awaitFlowCoroutine() {
    logoutFlow.retryLoadingPlans()
}
