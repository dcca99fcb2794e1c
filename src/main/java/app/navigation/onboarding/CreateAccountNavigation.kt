/*
 * Registers the create-account destination and navigates to it by the same private route string.
 * The composable collects the Hilt view model's UI state and shows a phone entry wired to the view
 * model's update and create methods. It reports the entered full number once an account has been
 * created.
 */
package app.navigation.onboarding

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.createaccount.CreateAccountViewModel
import app.onboarding.OnboardingQuestion
import app.onboarding.PhoneEntry

/** The create-account route as the nav graph (NavHostBuilder) names it. */
object CreateAccountNavigation {
    private const val ROUTE = "create_account_route"

    /** A phone number's account with its view model; once created, [onAccountCreated] takes the number its code went to (not yet verified). */
    fun addCreateAccountRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onAccountCreated: (String, Boolean) -> Unit) = builder.composable(ROUTE) {
        val viewModel: CreateAccountViewModel = hiltViewModel()
        val state by viewModel.uiState.collectAsState()
        // Keyed on accountCreated, the effect reruns only when that value changes. It calls back
        // only for a non-null value and always passes false as the second argument. For example, a
        // change from null to a value calls back once, while later recompositions with the same
        // value do not call again.
        LaunchedEffect(state.accountCreated) { if (state.accountCreated != null) onAccountCreated(state.fullNumber, false) }
        OnboardingQuestion(state.subtitle, true, onBackClick) { PhoneEntry(state, "Create Account", viewModel::updatePhoneNumber, viewModel::createAccount) }
    }

    /**
     * navOptions may be null, which leaves navigation on its defaults.
     */
    fun navigateToCreateAccount(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
