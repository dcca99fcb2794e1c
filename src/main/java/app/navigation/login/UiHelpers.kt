package app.navigation.login

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.account3.PhoneViewModel
import app.onboarding.OnboardingQuestion
import app.onboarding.PhoneEntry

/** The phone log-in route as the nav graph (NavHostBuilder) names it (LogInScreen's callbacks, app/login/LoginScreenContent.kt). */
object UiHelpers {
    const val ROUTE = "log_in_route"

    /** The phone log-in with its view model: once the code is sent, [onLogInSuccessful] takes the phone; [onCreateAccountClick] leaves for another way in. */
    fun addLoginRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onLogInSuccessful: (String) -> Unit, onCreateAccountClick: () -> Unit) = builder.composable(ROUTE) {
        val viewModel: PhoneViewModel = hiltViewModel()
        val state by viewModel.stateFlow.collectAsState()
        LaunchedEffect(state.logInSuccessful) { if (state.logInSuccessful != null) onLogInSuccessful(state.phoneNumber) }
        OnboardingQuestion("Log In", true, onBackClick) {
            PhoneEntry(state, state.buttonLabel, viewModel::updatePhoneNumber, viewModel::logIn)
            TextButton(onCreateAccountClick) { Text("Create an Account") }
        }
    }

    fun navigateToLogin(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
