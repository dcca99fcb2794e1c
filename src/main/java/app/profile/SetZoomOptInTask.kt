/*
 * Submits the ZoomOptIn onboarding checkpoint through the view model's repository, as a coroutine
 * block that launch can take directly.
 */
package app.profile

import app.model.OnboardingCheckpoint
import kotlinx.coroutines.CoroutineScope

class SetZoomOptInTask(private val viewModel: ZoomOptInViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.repository.submitRecord(OnboardingCheckpoint.ZoomOptIn)
    }
}
