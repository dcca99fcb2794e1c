/*
 * Fetches all items from the API, then passes them to the store's W method.
 */
package calnetec.sync

class SaveInsightsJob(
    private val repository: PageRepository,
) {
    suspend fun run() {
        val items = repository.api.fetchAll()
        repository.store.W(items)
    }
}
