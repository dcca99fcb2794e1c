package app.billing.jobs

/** Returns the stored access token. */
internal suspend fun SyncContext.ReadStateTask() =
    sdkBridge.state.readToken()
