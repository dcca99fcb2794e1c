package app.billing.jobs

/** Fetches the user and both tokens for [properties] and processes them. */
internal suspend fun SyncContext.FetchPairTask(properties: Map<String, String?>) {
    // Only the values of the tokens reach processing, not their wrappers.
    val (user, accessToken, refreshToken) = appContext.fetchUserPair(properties)
    processEventPair(
        user = user,
        accessToken = accessToken.value,
        refreshToken = refreshToken.value,
    )
}
