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
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.account3.EmailViewModel
import app.auth.google.GoogleCredentialProvider
import app.onboarding.OnboardingQuestion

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
    LaunchedEffect(state.successfulLogIn) { if (state.successfulLogIn != null) onSuccessfulLogIn() }
    OnboardingQuestion("Log In", true, onBackClick) {
        Button({ viewModel.logInWithGoogle(GoogleCredentialProvider(activity)) }, enabled = state.notLoadingSso) { Text("Continue with Google") }
        OutlinedButton(onLogInWithPhoneClick, enabled = state.notLoadingSso) { Text("Continue with Phone") }
        if (state.displayErrorMessage) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
    }
}
