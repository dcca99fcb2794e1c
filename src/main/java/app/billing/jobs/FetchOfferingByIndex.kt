package app.billing.jobs

class FetchOfferingByIndex(
    private val owner: SyncContext,
    private val index: Int
) {
    /**
     * Passes the stored index through to the session as given, unchecked.
     */
    suspend fun execute() {
        owner.sdkBridge.session.X(index)
    }
}
