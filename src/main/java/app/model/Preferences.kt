package app.model

/**
 * Represents user preferences and data.
 */
data class Preferences(
    val questionAnsweredIds: Set<Int>,
    val lastQuestionIdLeftWith: Int,
    val onboardingCheckpoint: OnboardingCheckpoint,
    val userLogged: Boolean,
    val longevityPlanCategoryNameSelected: String,
    val steplerData: SteplerData,
    val talmeRenSkipped: Boolean,
    val talmeRenUri: String?,
)
