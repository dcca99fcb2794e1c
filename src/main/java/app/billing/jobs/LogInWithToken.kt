/*
 * Exchanges a token for a new pair through the app context, then stores the access and refresh
 * values in the bridge state.
 */
package app.billing.jobs

class LogInWithToken(
    private val owner: SyncContext,
    private val token: String
) {
    suspend fun execute() {
        val tokenPair = owner.appContext.refreshTokens(token)

        val accessToken = tokenPair.first.value
        val refreshToken = tokenPair.second.value

        owner.sdkBridge.state.updateTokens(accessToken = accessToken, refreshToken = refreshToken)
    }
}
