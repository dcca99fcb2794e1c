package app.account2

/**
 * Same call as awaitFlowCoroutine; both only retry loading plans.
 */
suspend fun AccountViewModel.awaitSignalCoroutine() {
    logoutFlow.retryLoadingPlans()
}
