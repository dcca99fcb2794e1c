package app.billing.jobs

/**
 * The minimum app version and the maintenance flag, returned untyped as Any.
 */
internal suspend fun SyncContext.FetchStatusTask(): Any =
    appContext.checkVersion()
