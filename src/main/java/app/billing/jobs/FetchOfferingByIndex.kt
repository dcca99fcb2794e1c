package app.billing.jobs

class FetchOfferingByIndex(
    private val owner: SyncContext,
    private val index: Int
) {
    /**
     * Stores the index as the question the user left off at, as given, unchecked.
     */
    suspend fun execute() {
        owner.sdkBridge.values.saveLastQuestionId(index)
    }
}
