package app.billing.jobs

import app.model.User

class CheckEntitlementRecord(
    private val owner: SyncContext,
    private val record: User
) {
    /**
     * Stores the user record locally, unchanged.
     */
    suspend fun execute() {
        owner.sdkBridge.values.saveUser(user = record)
    }
}
