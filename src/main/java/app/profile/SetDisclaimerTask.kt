/*
 * Submits the Disclaimer onboarding checkpoint through the repository held by a ContinueState, as
 * a block that can be passed to launch.
 */
package app.profile

import app.model.OnboardingCheckpoint
import kotlinx.coroutines.CoroutineScope

/** EvaluationActionFunction 8's name for it. */
typealias ContinueTask = SetDisclaimerTask

class SetDisclaimerTask(private val repository: ContinueState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        repository.repository.submitRecord(OnboardingCheckpoint.Disclaimer)
    }
}
