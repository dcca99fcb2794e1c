/*
 * Names the onboarding steps in order, from credentials to the summary plan.
 */
package app.model

/**
 * Onboarding step the user last reached; stored by name.
 */
enum class OnboardingCheckpoint {
    Credentials,
    Age,
    Race,
    Disclaimer,
    ZoomOptIn,
    TalmeRen,
    SummaryLongevityPlan,
}
