package app.paywall2

import app.model.OnboardingCheckpoint

internal suspend fun SummaryViewModel.loadLongevityPlan() {
    // Records that the summary checkpoint was reached.
    productRepository.submitRecord(OnboardingCheckpoint.SummaryLongevityPlan)
    // The user's access into the state (SettingsCollector 1): the plan is saved with access, else unlocked.
    productRepository.userRepository.userFlow.collect(SettingsCollector(this, 1))
}
