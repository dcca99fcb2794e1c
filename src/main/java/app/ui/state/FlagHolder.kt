package app.ui.state

/**
 * Screen state that is one flag; the onboarding screens read it as whether the back button shows.
 */
data class FlagHolder(
    val value: Boolean,
)
