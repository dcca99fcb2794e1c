/*
 * Splash-screen state: version label, background color, next destination, animation marker and two
 * notification-prompt flags, compared by value.
 */
package app.onboarding2

import app.navigation.onboarding.UiState

data class SplashScreenUiState(
    val versionName: String,
    val backgroundColor: s0.p_2,
    val nextScreen: UiState?,
    val initialAnimationFinished: Unit?,
    val displayNotificationsPermission: Boolean,
    val pushNotificationsPromptAnswered: Boolean
)
