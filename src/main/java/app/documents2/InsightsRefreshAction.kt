/*
 * Asks the insights view model's refresher to refresh and returns when that call returns.
 */
package app.documents2

class InsightsRefreshAction(
    private val viewModel: InsightsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.insightRefresher.refresh()
    }
}
