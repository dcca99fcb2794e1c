package app.billing.jobs

import app.model.User

class SendCustomerEvent(
    private val owner: SyncContext,
    private val user: User
) {
    /**
     * Forwards the user to the notifications helper so notifications reach that user.
     */
    suspend fun execute() {
        owner.notificationsHelper.login(user = user)
    }
}
