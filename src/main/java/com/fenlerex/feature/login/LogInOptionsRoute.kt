package com.fenlerex.feature.login

import android.app.Activity
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.dispatch2.LogInOptionsScreen
import app.auth.google.GoogleCredentialProvider
import app.login.LogInOptionsScreenUiState
import app.onboarding.OnboardingQuestion
import locals.LocalScreenCallbacks
import screens.ScreenCallbacks

/**
 * The log-in options with their view model: the first commit's LogInOptionsScreen (app/dispatch2/ComposeComponentsKt.kt),
 * its scope and EmailViewModel at their defaults (the Hilt factory), the activity's Google credential provider:
 * Google sign-in or the phone log-in ([onLogInWithPhoneClick]); [onSuccessfulLogIn] goes on.
 */
@Composable
fun LogInOptionsRoute(onBackClick: () -> Unit, onLogInWithPhoneClick: () -> Unit, onSuccessfulLogIn: () -> Unit) {
    val activity = LocalContext.current as Activity
    LogInOptionsScreen(onBackClick, onLogInWithPhoneClick, onSuccessfulLogIn, Modifier, null, GoogleCredentialProvider(activity), null, currentComposer, 0, 0x50)
}

/** A plain form of the log-in options' content for [uiState]: once shown, [onStart] and the host are told; a successful log-in calls [onSuccess]. */
@Composable
fun LogInOptionsContent(
    uiState: LogInOptionsScreenUiState,
    onBackClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onSuccess: () -> Unit,
    onStart: () -> Unit,
    modifier: Modifier = Modifier,
    handler: ScreenCallbacks = LocalScreenCallbacks.current,
) {
    LaunchedEffect(Unit) { onStart(); handler.onScreenShown() }
    LaunchedEffect(uiState) { if (uiState.successfulLogIn != null) onSuccess() }
    OnboardingQuestion("Log In", true, onBackClick, modifier) {
        Button(onGoogleClick, enabled = uiState.notLoadingSso) { Text("Continue with Google") }
        OutlinedButton(onPhoneClick, enabled = uiState.notLoadingSso) { Text("Continue with Phone") }
        if (uiState.displayErrorMessage) Text(uiState.errorMessage, color = MaterialTheme.colorScheme.error)
    }
}
