package app.billing.jobs

/**
 * Clears the locally stored user and preferences.
 */
internal suspend fun SyncContext.RefreshConfigTask() {
    sdkBridge.values.clear()
}
