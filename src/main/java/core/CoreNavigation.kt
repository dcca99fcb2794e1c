/*
 * Registers the splash and account-options destinations on a navigation graph and offers two
 * navigation helpers. The splash destination gets a MainViewModel from Hilt, observes its ui flow
 * as state, and starts its background work. It also hands CreateAccountNavigation callbacks that
 * forward the chosen next screen, request the notification permission, or record that the
 * notification prompt was answered. The options destination shows two buttons whose clicks go
 * straight to the caller's lambdas.
 */
package core

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.navigation.onboarding.CreateAccountNavigation
import app.onboarding.OnboardingQuestion
import plan.LandingLongevityPlanNavigation
import app.viewmodel.MainViewModel
import app.checklist.ui.MultiCaseAction
import app.viewmodel.collectConfig
import app.viewmodel.requestPermission
import callbacks.Function1
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The start's routes as the nav graph (NavHostBuilder) names them. */
object CoreNavigation {
    const val SPLASH_ROUTE = "splash_route"

    /**
     * The splash with MainViewModel: the version check runs once (then the start-up flow), and
     * the screen it picks goes to [onNext] (NavHostBuilder's k 1 navigates to it).
     */
    fun addCoreGraph(builder: NavGraphBuilder, onNext: Function1) = builder.composable(SPLASH_ROUTE) {
        // hiltViewModel scopes the view model to this back-stack entry, so the same instance
        // survives recomposition while the splash stays on the stack.
        val viewModel: MainViewModel = hiltViewModel()
        // Each new uiFlow value recomposes the screen, and collection stops when the destination
        // leaves composition.
        val state by viewModel.uiFlow.collectAsState()
        // MultiCaseAction's kind 7: a second call is ignored while scope holds the version-check job.
        MultiCaseAction(7, viewModel)()
        // The deep-link state while the start runs: an invite link's code is kept (ConfigCollector).
        LaunchedEffect(viewModel) { viewModel.viewModelScope.launch { viewModel.collectConfig() } }
        // The first callback asserts that the next screen is non-null, so a null throws
        // NullPointerException. The third callback clears the permission flag and marks the push
        // prompt answered in one atomic uiState update.
        CreateAccountNavigation(
            state,
            { next -> onNext(next!!) },
            { viewModel.viewModelScope.launch { viewModel.requestPermission() } },
            { viewModel.uiState.update { it.copy(displayNotificationsPermission = false, pushNotificationsPromptAnswered = true) } },
            MultiCaseAction(6, viewModel),
        )
    }

    /**
     * This route is private, so code outside this object reaches the destination through
     * navigateToDetail rather than by naming the route.
     */
    private const val CREATE_OPTIONS_ROUTE = "create_options_route"

    /** The account options: log in ([onLogInClick]) or create an account ([onCreateAccountClick]). */
    fun addCoreRoute(onLogInClick: () -> Unit, onCreateAccountClick: () -> Unit, builder: NavGraphBuilder) = builder.composable(CREATE_OPTIONS_ROUTE) {
        OnboardingQuestion("Save your progress", false, {}) {
            Button(onCreateAccountClick) { Text("Create Account") }
            TextButton(onLogInClick) { Text("Log In") }
        }
    }

    /** Home (LandingLongevityPlanNavigation's home route), not from the onboarding. */
    fun navigateToHome(navController: NavController, navOptions: NavOptions?) =
        LandingLongevityPlanNavigation.navigateLanding(navController, false, navOptions)

    /**
     * addCoreRoute must have added this route to the graph first, otherwise navigate throws
     * IllegalArgumentException.
     */
    fun navigateToDetail(navController: NavController, navOptions: NavOptions?) = navController.navigate(CREATE_OPTIONS_ROUTE, navOptions)
}
