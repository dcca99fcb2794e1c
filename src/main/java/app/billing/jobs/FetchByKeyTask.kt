package app.billing.jobs

/** Fetches the user for [key] and processes it. */
internal suspend fun SyncContext.FetchByKeyTask(key: String) {
    // A fetch failure propagates and skips processing.
    processEvent(appContext.fetchUserByKey(key))
}
