package talmeren

import kotlinx.coroutines.CoroutineScope
import app.model.OnboardingCheckpoint

class LoadFeatureLambda(
    private val viewModel: TalmeRenInputViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Records the TalmeRen checkpoint and does nothing more.
        viewModel.featureFlags.submitRecord(OnboardingCheckpoint.TalmeRen)
    }
}
