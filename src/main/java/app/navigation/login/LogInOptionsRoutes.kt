package app.navigation.login

import android.app.Activity
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.account3.EmailViewModel
import app.auth.google.GoogleCredentialProvider
import app.onboarding.OnboardingQuestion

/**
 * The log-in options' route ("log_in_options_route") as the nav graph (NavHostBuilder) names it.
 * OnboardingComposablesKt.kt, R8's merge of it with the zoom opt-in screen and library copies, is
 * out of the build; this object carries the graph's call meanwhile.
 */
object OnboardingComposablesKt {
    const val ROUTE = "log_in_options_route"

    /** Google sign-in (EmailViewModel) or the phone log-in ([onLogInWithPhoneClick]); [onSuccessfulLogIn] goes on. */
    fun addLogInOptionsRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onLogInWithPhoneClick: () -> Unit, onSuccessfulLogIn: () -> Unit) = builder.composable(ROUTE) {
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
}
