package app.paywall2

import app.model.OnboardingCheckpoint

internal suspend fun SummaryViewModel.loadLongevityPlan() {
    // Records that the summary checkpoint was reached.
    productRepository.submitRecord(OnboardingCheckpoint.SummaryLongevityPlan)
}
