/*
 * Returns the app context's customer info refresh result untyped, as Any?.
 */
package app.billing.jobs

class RefreshCustomerInfo(private val owner: SyncContext) {
    suspend fun execute(): Any? {
        return owner.appContext.refreshCustomerInfo()
    }
}
