/*
 * Registers the get-started destination in a navigation graph and navigates to it by one shared
 * route string. addRoutes reads the screen's state from a Hilt view model, then draws
 * GetStartedScreenLambda. It passes in the create-user action, the advance step, the log-in link,
 * the current screen callbacks, the context and the inspection flag. navigateTo works only once
 * addRoutes has put ROUTE into the controller's graph.
 */
package helpers

import app.longevity.ScreenActionReference
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.async.CreateUserFlow
import app.async.CreateUserViewModel
import app.async.GetStartedResetCallback
import app.async.GetStartedScreenLambda
import locals.LocalScreenCallbacks

/** The get-started route (where log out and delete lead) as the nav graph names it. */
object NavigationHelpers {
    private const val ROUTE = "get_started_route"

    /**
     * The first commit's get-started screen over [CreateUserViewModel]: Get Started makes the device's
     * user (CreateUserFlow, as the hub's kind 11 starts it, its `createUserJob` being the view model's
     * `job`); once made, [onGetStartedClick] goes on (the onboarding's start) and the screen is reset
     * (GetStartedResetCallback 1). The log-in link runs [onLogInClick] (the log-in options).
     */
    fun addRoutes(builder: NavGraphBuilder, onGetStartedClick: () -> Unit, onLogInClick: () -> Unit) = builder.composable(ROUTE) {
        // hiltViewModel scopes the view model to this back stack entry, so it outlives
        // recompositions until the destination leaves the stack.
        val viewModel: CreateUserViewModel = hiltViewModel()
        val state by viewModel.uiStateFlow.collectAsState()
        val createUser: () -> Unit = { ScreenActionReference(11, viewModel)() }
        // state is read when the lambda runs, not when it is built, so a tap sees the latest
        // collected userCreated; while that is null a tap does nothing.
        val readyToAdvance = { if (state.userCreated != null) { onGetStartedClick(); GetStartedResetCallback(viewModel, 1).invoke(null) } }
        GetStartedScreenLambda(
            state, createUser, readyToAdvance, onLogInClick, Modifier, LocalScreenCallbacks.current, LocalContext.current, LocalInspectionMode.current,
        )()
    }

    fun navigateTo(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
