package com.launchdarkly.sdk.android

import android.app.Activity
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.account3.EmailViewModel
import app.auth.google.GoogleCredentialProvider
import app.navigation.login.UiHelpers
import app.onboarding.OnboardingQuestion

/**
 * An R8 merge of the app's own that sits in the LaunchDarkly package; written with the log-in
 * members the nav graph (NavHostBuilder, NavigateAction) calls, and only those.
 */
object G_2 {
    /** The log-in options ("log_in_options_route"): Google sign-in with EmailViewModel; [onSuccessfulLogIn] goes on. */
    fun w(builder: NavGraphBuilder, onSuccessfulLogIn: () -> Unit) = builder.composable("log_in_options_route") {
        val viewModel: EmailViewModel = hiltViewModel()
        val state by viewModel.stateFlow.collectAsState()
        val activity = LocalContext.current as Activity
        LaunchedEffect(state.successfulLogIn) { if (state.successfulLogIn != null) onSuccessfulLogIn() }
        OnboardingQuestion("Log In", false, {}) {
            Button({ viewModel.logInWithGoogle(GoogleCredentialProvider(activity)) }, enabled = state.notLoadingSso) { Text("Continue with Google") }
            if (state.displayErrorMessage) Text(state.errorMessage, color = MaterialTheme.colorScheme.error)
        }
    }

    /** To the phone log-in (UiHelpers' route). */
    fun o(navController: NavController, navOptions: NavOptions?) = UiHelpers.navigateToLogin(navController, navOptions)
}
