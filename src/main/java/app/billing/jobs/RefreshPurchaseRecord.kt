/*
 * Passes the given user to the owner's event processing without fetching it.
 */
package app.billing.jobs

import app.model.User

class RefreshPurchaseRecord(
    private val owner: SyncContext,
    private val user: User
) {
    suspend fun execute() {
        owner.processEvent(user = user)
    }
}
