package app.profile

import app.model.OnboardingCheckpoint

class SetZoomOptInTask(private val viewModel: ZoomOptInViewModel) {
    /**
     * Submits the ZoomOptIn checkpoint through the view model's repository.
     */
    suspend fun run() {
        viewModel.repository.submitRecord(OnboardingCheckpoint.ZoomOptIn)
    }
}
