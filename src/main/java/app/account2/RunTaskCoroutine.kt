package app.account2

import kotlinx.coroutines.coroutineScope

class RunTaskCoroutine(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // Returns only when every child launched by LaunchAllEffects has completed.
        coroutineScope(LaunchAllEffects(viewModel))
    }
}
