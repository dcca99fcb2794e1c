package app.billing.jobs

/**
 * The result is returned untyped as Any.
 */
internal suspend fun SyncContext.FetchStatusTask(): Any =
    appContext.session.H()
