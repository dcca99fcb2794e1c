/*
 * Submits the Race onboarding checkpoint to the given service when run is called.
 */
package app.profile

import app.model.OnboardingCheckpoint
import app.repository.UserActionService

class SetRaceModeTask(private val repository: UserActionService) {
    suspend fun run() {
        repository.submitRecord(OnboardingCheckpoint.Race)
    }
}
