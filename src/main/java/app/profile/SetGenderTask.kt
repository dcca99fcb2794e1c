/*
 * Sends OnboardingCheckpoint.Age to UserActionService.submitRecord each time run is called; run
 * keeps no state, so repeated calls submit the same checkpoint again.
 */
package app.profile

import app.model.OnboardingCheckpoint
import app.repository.UserActionService

class SetGenderTask(private val repository: UserActionService) {
    /**
     * The checkpoints have no gender step: the gender question is part of the age step, so a user
     * who leaves here starts again at the age question.
     */
    suspend fun run() {
        repository.submitRecord(OnboardingCheckpoint.Age)
    }
}
