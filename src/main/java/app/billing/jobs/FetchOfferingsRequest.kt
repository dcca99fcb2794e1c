package app.billing.jobs

import app.flags.AddressDetails
import app.model.SteplerData

class FetchOfferingsRequest(
    private val owner: SyncContext,
    private val steplerData: SteplerData
) {
    /**
     * Wraps the stepler data in AddressDetails before storing it.
     */
    suspend fun execute() {
        owner.sdkBridge.values.saveAddressDetails(AddressDetails(steplerData))
    }
}
