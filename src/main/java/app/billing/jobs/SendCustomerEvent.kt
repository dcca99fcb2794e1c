package app.billing.jobs

import app.model.User

class SendCustomerEvent(
    private val owner: SyncContext,
    private val user: User
) {
    /**
     * Forwards the user to the notifications helper as a customer event.
     */
    suspend fun execute() {
        owner.notificationsHelper.sendCustomerEvent(user = user)
    }
}
