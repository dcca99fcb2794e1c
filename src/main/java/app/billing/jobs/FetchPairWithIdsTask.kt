package app.billing.jobs

/** Fetches the user and both tokens for [properties] and processes them. */
internal suspend fun SyncContext.FetchPairWithIdsTask(properties: Map<String, Any?>) {
    // Only the values of the tokens reach processing, not their wrappers.
    val (user, accessToken, refreshToken) = appContext.fetchUserPairWithIds(properties)
    processEventPair(
        user = user,
        accessToken = accessToken.value,
        refreshToken = refreshToken.value,
    )
}
