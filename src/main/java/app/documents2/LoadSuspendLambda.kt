package app.documents2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Follows the stored insights and reloads them from the server. */
class LoadSuspendLambda(private val viewModel: InsightsViewModel) {
    suspend operator fun invoke() = coroutineScope {
        launch { InsightsFlowCollector(viewModel)() }
        InsightsRefreshAction(viewModel)()
    }
}
