/*
 * Asks the repository's API to refresh and returns whatever that call returns.
 */
package calnetec.sync

class RefreshInsightsJob(
    private val repository: PageRepository,
) {
    suspend fun run() = repository.api.refresh()
}
