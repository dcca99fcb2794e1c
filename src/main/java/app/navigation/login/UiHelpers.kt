/*
 * Registers the phone log-in destination under a fixed route and navigates to it by the same
 * string. The composable gets a Hilt view model scoped to its back stack entry and collects the
 * view model's state flow. It passes the state, the view model's phone-update and log-in methods,
 * and the caller's callbacks to loginScreen.
 */
package app.navigation.login

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.account3.PhoneViewModel
import app.ui.util.loginScreen

/** The phone log-in route as the nav graph (NavHostBuilder) names it (LogInScreen's callbacks, app/login/LoginScreenContent.kt). */
object UiHelpers {
    const val ROUTE = "log_in_route"

    /** The phone log-in (app.ui.util.loginScreen) with its view model: once the code is sent, [onLogInSuccessful] takes the phone; [onCreateAccountClick] leaves for another way in. */
    fun addLoginRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onLogInSuccessful: (String) -> Unit, onCreateAccountClick: () -> Unit) = builder.composable(ROUTE) {
        val viewModel: PhoneViewModel = hiltViewModel()
        val state by viewModel.stateFlow.collectAsState()
        loginScreen(state, onBackClick, viewModel::updatePhoneNumber, {}, viewModel::logIn, onLogInSuccessful, onCreateAccountClick)
    }

    /**
     * The route string is the same one addLoginRoute registers. A null navOptions leaves
     * navigation on its defaults.
     */
    fun navigateToLogin(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
