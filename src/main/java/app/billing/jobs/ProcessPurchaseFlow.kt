/*
 * Loads a user with access and refresh tokens from the options, then passes all three to the
 * owner's paired event handling.
 */
package app.billing.jobs

class ProcessPurchaseFlow(
    private val owner: SyncContext,
    private val options: Map<String, Option>,
    private val isProcessPurchaseFlowContentJob: Boolean
) {
    suspend fun execute() {
        val userWithTokens = owner.appContext.loadUserWithTokens(
            options, isProcessPurchaseFlowContentJob
        )
        // A null result ends the job quietly: no event is processed.
        if (userWithTokens != null) {
            val user = userWithTokens.first
            val accessToken = userWithTokens.second.value
            val refreshToken = userWithTokens.third.value

            owner.processEventPair(user, accessToken, refreshToken)
        }
    }
}
