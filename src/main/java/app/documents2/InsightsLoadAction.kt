/*
 * Runs LoadSuspendLambda for the insights view model inside coroutineScope, so invoke waits for
 * that scope to complete; the scope argument is not used.
 */
package app.documents2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class InsightsLoadAction(
    private val viewModel: InsightsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        coroutineScope {
            LoadSuspendLambda(viewModel)()
        }
    }
}
