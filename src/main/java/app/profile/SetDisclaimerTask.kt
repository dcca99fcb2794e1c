package app.profile

import app.model.OnboardingCheckpoint

class SetDisclaimerTask(private val repository: ContinueState) {
    /**
     * Submits the Disclaimer checkpoint through the repository held by NavigationState.
     */
    suspend fun run() {
        repository.repository.submitRecord(OnboardingCheckpoint.Disclaimer)
    }
}
