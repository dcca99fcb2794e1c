/*
 * Hands the set of product ids, unchanged, to the bridge session's e0.
 */
package app.billing.jobs

class FetchProductSet(
    private val owner: SyncContext,
    private val productIds: Set<String>
) {
    suspend fun execute() {
        owner.sdkBridge.session.e0(productIds)
    }
}
