package app.billing.jobs

class FetchCustomerInfoOnce(private val owner: SyncContext) {
    /**
     * Fetches the current user, then hands that user to the owner's event processing.
     */
    suspend fun execute() {
        val user = owner.appContext.fetchCurrentUser()

        owner.processEvent(user = user)
    }
}
