package app.account2

import app.dispatch2.ResultsCollector
import app.flow.ops.BufferedCollector
import kotlinx.coroutines.flow.collectLatest

class ObserveSurveyCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // Results pass through a buffer of 10 before collectLatest, so a slow ConfigStateUpdater
        // drops stale items rather than blocking.
        BufferedCollector(ResultsCollector.observe(viewModel.surveyResults), 10)
            .collectLatest(ConfigStateUpdater(viewModel))
    }
}
