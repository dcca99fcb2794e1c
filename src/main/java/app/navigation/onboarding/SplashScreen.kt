/*
 * Draws the splash screen and drives its two timed steps from the outside state: a one-off effect
 * reports the intro as finished after one second, and a keyed effect hands the next screen to the
 * caller once the state carries both that flag and a destination. The screen only reads
 * SplashScreenUiState and reports through callbacks, so the caller owns every change of state. The
 * notifications question appears only while the state asks for it and holds no recorded answer.
 * The overload with composer and change-flag parameters forwards to the plain composable through
 * composer.call.
 */
package app.navigation.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding2.SplashScreenUiState
import kotlinx.coroutines.delay
import Z.call

/**
 * The splash, as OnboardingScreenContent's variant 0 calls it: the app's name on its background,
 * the version at the bottom, the notifications question while the state asks it; once the intro
 * has shown ([onAnimationFinished]) and the state names the next screen, [onReadyToNavigate].
 */
@Composable
fun CreateAccountNavigation(
    uiState: SplashScreenUiState,
    onReadyToNavigate: (Any?) -> Unit,
    onAllowNotifications: () -> Unit,
    onDenyNotifications: () -> Unit,
    onAnimationFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, so it runs once per entry into the composition; if the splash leaves the
    // composition before the second has passed, the coroutine is cancelled and onAnimationFinished
    // is not called.
    LaunchedEffect(Unit) {
        delay(1_000)
        onAnimationFinished()
    }
    // Restarts whenever either key changes, so navigation fires when the later of the two values
    // arrives, whatever order they come in; a later change of nextScreen fires it again.
    LaunchedEffect(uiState.nextScreen, uiState.initialAnimationFinished) {
        if (uiState.initialAnimationFinished != null && uiState.nextScreen != null) onReadyToNavigate(uiState.nextScreen)
    }
    Box(modifier.fillMaxSize().background(uiState.backgroundColor)) {
        Text("FenleRex", Modifier.align(Alignment.Center), Color.White, 32.sp)
        // Hiding depends on the caller: the answer callbacks change nothing here, so the question
        // stays until the state marks the prompt as answered.
        if (uiState.displayNotificationsPermission && !uiState.pushNotificationsPromptAnswered) {
            Column(Modifier.align(Alignment.BottomCenter).padding(bottom = 64.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Allow notifications?", color = Color.White)
                TextButton(onAllowNotifications) { Text("Allow", color = Color.White) }
                TextButton(onDenyNotifications) { Text("Not now", color = Color.White) }
            }
        }
        Text(uiState.versionName, Modifier.align(Alignment.BottomCenter).padding(24.dp), Color.White.copy(alpha = 0.7f), 12.sp)
    }
}

/**
 * The splash in its compiled shape, as its restart block (app.onboarding2.OnboardingScreenContent 0) calls it
 * (the JVM name differs: the plain one compiles to this signature).
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("CreateAccountNavigationRestarted")
fun CreateAccountNavigation(
    uiState: SplashScreenUiState, onReadyToNavigate: (Any?) -> Unit, onAllowNotifications: () -> Unit, onDenyNotifications: () -> Unit,
    onAnimationFinished: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, default: Int,
) = composer.call { CreateAccountNavigation(uiState, onReadyToNavigate, onAllowNotifications, onDenyNotifications, onAnimationFinished, modifier) }
