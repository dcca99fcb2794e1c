package app.flags

import app.model.SteplerData

/**
 * Stored form of the stepler data kept with the onboarding details.
 */
data class AddressDetails(
    val language: String,
    val userId: String,
    val partnerAppCampaignId: String,
) {
    constructor(steplerData: SteplerData) : this(
        steplerData.language,
        steplerData.userId,
        steplerData.partnerAppCampaignId,
    )
}
