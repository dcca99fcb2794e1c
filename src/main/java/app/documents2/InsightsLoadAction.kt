package app.documents2

import kotlinx.coroutines.coroutineScope

class InsightsLoadAction(
    private val viewModel: InsightsViewModel
) {
    suspend operator fun invoke() {
        // Returns only after LoadSuspendLambda and its children finish.
        coroutineScope {
            LoadSuspendLambda(viewModel)()
        }
    }
}
