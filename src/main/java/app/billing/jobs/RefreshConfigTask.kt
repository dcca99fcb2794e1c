package app.billing.jobs

/**
 * Calls y on the bridge's preferences.
 */
internal suspend fun SyncContext.RefreshConfigTask() {
    sdkBridge.preferences.y()
}
