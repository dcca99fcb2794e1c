/*
 * When executed, submits the Age onboarding checkpoint through the given service.
 */
package app.profile

import app.model.OnboardingCheckpoint
import app.repository.UserActionService

class LoadProfileTask(private val repository: UserActionService) {
    suspend fun execute() {
        repository.submitRecord(OnboardingCheckpoint.Age)
    }
}
