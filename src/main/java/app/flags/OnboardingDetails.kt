package app.flags

/**
 * Stored form of the user's onboarding preferences; the checkpoint is kept by name.
 */
data class OnboardingDetails(
    val questionAnsweredIds: Set<Int>,
    val lastQuestionIdLeftWith: Int,
    val onboardingCheckpointName: String,
    val talmeRenSkipped: Boolean,
    val talmeRenUri: String?,
    val addressDetails: AddressDetails,
    val userLogged: Boolean,
    val longevityPlanCategoryNameSelected: String,
)
