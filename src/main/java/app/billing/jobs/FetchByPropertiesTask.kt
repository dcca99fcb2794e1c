package app.billing.jobs

/** Fetches the user for [properties] and processes it. */
internal suspend fun SyncContext.FetchByPropertiesTask(properties: Map<String, String?>) {
    // A fetch failure propagates and skips processing.
    processEvent(appContext.fetchUserByProperties(properties))
}
