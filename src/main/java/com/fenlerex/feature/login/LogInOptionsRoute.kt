package com.fenlerex.feature.login

import android.app.Activity
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.account3.EmailViewModel
import app.auth.google.GoogleCredentialProvider
import app.login.LogInOptionsScreenUiState
import app.onboarding.OnboardingQuestion
import locals.LocalScreenCallbacks
import screens.ScreenCallbacks

/**
 * The log-in options with their view model: Google sign-in (EmailViewModel) or the phone log-in
 * ([onLogInWithPhoneClick]); [onSuccessfulLogIn] goes on. A plain screen: the first commit's
 * LogInOptionsScreen is in app/dispatch2/ComposeComponentsKt.kt, out of the build.
 */
@Composable
fun LogInOptionsRoute(onBackClick: () -> Unit, onLogInWithPhoneClick: () -> Unit, onSuccessfulLogIn: () -> Unit) {
    val viewModel: EmailViewModel = hiltViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val activity = LocalContext.current as Activity
    LogInOptionsContent(state, onBackClick, { viewModel.logInWithGoogle(GoogleCredentialProvider(activity)) }, onLogInWithPhoneClick, onSuccessfulLogIn, {})
}

/** The log-in options' content for [uiState]: once shown, [onStart] and the host are told; a successful log-in calls [onSuccess]. */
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
