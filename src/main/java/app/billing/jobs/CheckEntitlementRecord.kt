package app.billing.jobs

import app.model.User

class CheckEntitlementRecord(
    private val owner: SyncContext,
    private val record: User
) {
    /**
     * Passes the stored user record unchanged to the bridge request.
     */
    suspend fun execute() {
        owner.sdkBridge.performRequest(user = record)
    }
}
