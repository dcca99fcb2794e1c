/*
 * Writes key and value straight into the bridge state as the access and refresh tokens.
 */
package app.billing.jobs

class LookupPurchaseOffer(
    private val owner: SyncContext,
    private val key: String,
    private val value: String
) {
    suspend fun execute() {
        owner.sdkBridge.state.updateTokens(accessToken = key, refreshToken = value)
    }
}
