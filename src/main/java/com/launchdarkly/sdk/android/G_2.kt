package com.launchdarkly.sdk.android

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.disclaimer.AnswerType
import app.navigation.login.OnboardingComposablesKt
import app.onboarding.OnboardingQuestion
import app.profile.ZoomOptInViewModel

/**
 * An R8 merge of the app's own that sits in the LaunchDarkly package; written with the members the
 * nav graph (NavHostBuilder, NavigateAction) calls, and only those.
 */
object G_2 {
    /** The zoom opt-in ("zoom_opt_in_route", ZoomOptInRoute's one callback) with its view model; [onReadyToNavigate] goes on once answered. */
    fun w(builder: NavGraphBuilder, onReadyToNavigate: () -> Unit) = builder.composable("zoom_opt_in_route") {
        val viewModel: ZoomOptInViewModel = hiltViewModel()
        val state by viewModel.uiState.collectAsState()
        LaunchedEffect(Unit) { viewModel.start() }
        LaunchedEffect(state.readyToNavigate) { if (state.readyToNavigate != null) onReadyToNavigate() }
        OnboardingQuestion("Would you be interested in a free 30-minute session with a Vitalis Health Concierge to get started?", false, {}) {
            state.answers.forEach { answer -> OutlinedButton({ viewModel.setAnswer(answer) }) { Text(if (answer == AnswerType.Allow) "Yes" else "No") } }
        }
    }

    /** To the log-in options. */
    fun o(navController: NavController, navOptions: NavOptions?) = navController.navigate(OnboardingComposablesKt.ROUTE, navOptions)
}
