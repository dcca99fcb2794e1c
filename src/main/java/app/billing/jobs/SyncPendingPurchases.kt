/*
 * Delegates entirely to the owner's launchSync, adding no work of its own.
 */
package app.billing.jobs

class SyncPendingPurchases(private val owner: SyncContext) {
    suspend fun execute() {
        owner.launchSync()
    }
}
