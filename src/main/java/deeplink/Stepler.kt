package deeplink

/**
 * Stepler campaign parameters: language, user and partner app campaign.
 */
data class Stepler(
    val language: String,
    val userId: String,
    val partnerAppCampaignId: String,
) : DeepLinkPayload
