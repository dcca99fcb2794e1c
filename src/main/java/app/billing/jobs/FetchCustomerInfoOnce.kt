package app.billing.jobs

import kotlinx.coroutines.CoroutineScope

class FetchCustomerInfoOnce(private val owner: SyncContext) : suspend (CoroutineScope) -> Unit {
    /** Run as a block (withContext's, as home's refresh passes it). */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Fetches the current user, then hands that user to the owner's event processing.
     */
    suspend fun execute() {
        val user = owner.appContext.fetchCurrentUser()

        owner.processEvent(user = user)
    }
}
