/*
 * Holds one flag that is set from the screen's argument, and both getters read it, so enabled and
 * active always agree.
 */
package app.subtitle.mp4

/** Whether the account screen was opened at the end of the onboarding (its `fromOnboarding` argument). */
class OnboardingState {
    var fromOnboarding: Boolean = false

    /** The onboarding's end: the screen then syncs the subscription (LaunchAllEffects) and logs its opening. */
    val enabled: Boolean get() = fromOnboarding
    val active: Boolean get() = fromOnboarding
}
