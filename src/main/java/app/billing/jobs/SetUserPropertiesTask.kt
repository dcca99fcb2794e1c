package app.billing.jobs

/** Passes [properties] to the app's session. */
internal suspend fun SyncContext.SetUserPropertiesTask(properties: Map<String, Any?>) {
    // The map is passed as is, and null values are kept.
    appContext.updateProperties(properties)
}
