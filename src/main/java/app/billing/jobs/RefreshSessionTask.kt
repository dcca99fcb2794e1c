package app.billing.jobs

/**
 * Delegates to the bridge store's session refresh.
 */
internal suspend fun SyncContext.RefreshSessionTask() {
    sdkBridge.store.refreshSession()
}
