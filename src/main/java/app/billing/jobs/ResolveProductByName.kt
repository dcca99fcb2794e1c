package app.billing.jobs

import app.model.OnboardingCheckpoint

class ResolveProductByName(
    private val owner: SyncContext,
    private val productType: OnboardingCheckpoint
) {
    /**
     * Stores the checkpoint's enum constant name, not the enum itself.
     */
    suspend fun execute() {
        owner.sdkBridge.values.saveCheckpoint(productType.name)
    }
}
