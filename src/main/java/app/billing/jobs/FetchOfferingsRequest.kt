package app.billing.jobs

import app.flags.AddressDetails
import app.model.SteplerData

class FetchOfferingsRequest(
    private val owner: SyncContext,
    private val steplerData: SteplerData
) {
    /**
     * Wraps the stepler data in AddressDetails before passing it to the session.
     */
    suspend fun execute() {
        owner.sdkBridge.session.Z(AddressDetails(steplerData))
    }
}
