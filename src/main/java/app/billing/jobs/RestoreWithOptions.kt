/*
 * Asks the app context to create a user from the given options map.
 */
package app.billing.jobs

class RestoreWithOptions(
    private val owner: SyncContext,
    private val options: Map<String, Any?>,
    private val isRestoreWithOptionsJob: Boolean
) {
    suspend fun execute() {
        owner.appContext.createUser(options)
    }
}
