package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Home's effects as ScreenActionReference 19 and [AccountViewModel.refresh] launch them, under the name the hub gives them. */
typealias RefreshAccountCoroutine = RunTaskCoroutine

class RunTaskCoroutine(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Returns only when every child launched by LaunchAllEffects has completed.
        coroutineScope { LaunchAllEffects(viewModel, null).invoke(this, null) }
    }
}
