package app.billing.jobs

/** Passes [properties] to the app's session. */
internal suspend fun SyncContext.SetUserPropertiesTask(properties: Map<String, Any?>) {
    // The map is passed as is, and null values are kept.
    // The user the server sends back is the one kept on the device.
    sdkBridge.values.saveUser(appContext.updateProperties(properties))
}
