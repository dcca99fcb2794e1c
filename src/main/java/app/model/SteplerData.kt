/*
 * Groups the language, user id and partner campaign id strings as one value.
 */
package app.model

data class SteplerData(
    val language: String,
    val userId: String,
    val partnerAppCampaignId: String
)
