/*
 * Holds one survey screen's caption, headline and image; the back button is shown and enabled
 * unless told otherwise.
 */
package app.onboarding

data class SurveyTemplateState(
    val caption: String,
    val headline: String,
    val imageResId: Int,
    val showBackButton: Boolean = true,
    val enableBackButton: Boolean = true
)
