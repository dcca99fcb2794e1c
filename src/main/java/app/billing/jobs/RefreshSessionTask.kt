package app.billing.jobs

/**
 * Deletes the stored session tokens.
 */
internal suspend fun SyncContext.RefreshSessionTask() {
    sdkBridge.state.deleteTokens()
}
