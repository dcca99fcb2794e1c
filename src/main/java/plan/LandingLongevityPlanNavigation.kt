/*
 * Registers the longevity plan landing and the home destination in a nav graph, and builds the
 * filled home route for navigation. navigateLanding substitutes fromOnboarding into HOME_ROUTE,
 * and addLandingRoutes declares that placeholder as a Boolean argument, so the two must keep the
 * same name. The home destination gets AccountViewModel from Hilt, collects its state, and wires
 * both its actions and the caller's callbacks into AccountScreen.
 */
package plan

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.account2.AccountViewModel
import app.longevity.ui.AccountScreen
import app.longevityplan.LongevityPlanIntroScreen
import locals.LocalScreenCallbacks

/** The longevity plan's landing route ("landing_navigation_route", NavigationActionAdapter 20). */
object LandingLongevityPlanNavigation {
    /**
     * A fixed route with no arguments; only addLandingRoute registers it.
     */
    private const val ROUTE = "landing_navigation_route"

    /** The landing with its view model; [onContinueClick] opens the chosen section, [onEvaluationClick] the evaluation report. */
    fun addLandingRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onContinueClick: () -> Unit, onEvaluationClick: () -> Unit) =
        builder.composable(ROUTE) { LongevityPlanIntroScreen(onBackClick, onContinueClick, onEvaluationClick) }

    /** Home once the campaign's paywall lets the user through (GatedHomeNavigator), [fromOnboarding] as its route's argument. */
    fun navigateLanding(navController: NavController, fromOnboarding: Boolean, navOptions: NavOptions?) =
        navController.navigate(HOME_ROUTE.replace("{fromOnboarding}", fromOnboarding.toString()), navOptions)

    /**
     * The braces mark the argument: navigating with true gives home_route/true, which
     * NavType.BoolType parses back to true.
     */
    const val HOME_ROUTE = "home_route/{fromOnboarding}"

    /**
     * Home (the account screen) with AccountViewModel, whose `fromOnboarding` is the route's argument:
     * its scores and cards, the chat, the plans ([onPlanClick] with the plan's name), the survey's
     * responses, the documents, sharing the results; log out and delete the account lead to the
     * get-started screen once done ([unused]: the graph gives IndexedCallback 12, which has no body). The screen is app.longevity.ui.AccountScreen (README).
     */
    fun addLandingRoutes(
        builder: NavGraphBuilder, onChatClick: () -> Unit, onPlanClick: (String) -> Unit, unused: () -> Unit,
        onShareClick: () -> Unit, onLoggedOut: () -> Unit, onDeleted: () -> Unit, onSurveyResponsesClick: () -> Unit, onDocumentsClick: () -> Unit,
    ) = builder.composable(HOME_ROUTE, listOf(navArgument("fromOnboarding") { type = NavType.BoolType })) {
        // hiltViewModel scopes the view model to this back-stack entry, so it lives as long as
        // home stays on the stack.
        val viewModel: AccountViewModel = hiltViewModel()
        // The by delegate reads the latest collected state, so each new state recomposes the
        // screen.
        val state by viewModel.uiStateHolder.collectAsState()
        // A tapped card is reported by its id. Delete, load, log out and refresh go to the view
        // model, navigation outcomes go to the caller, and the lifecycle, context, callbacks,
        // scope and URI handler are read from the composition here.
        AccountScreen(state, onChatClick, { card -> onPlanClick(card.id) }, viewModel::deleteUser, onDocumentsClick, onSurveyResponsesClick,
            viewModel::loadCards, viewModel::logOut, unused, viewModel::refresh, onShareClick, onLoggedOut, onDeleted, Modifier,
            LocalLifecycleOwner.current, LocalContext.current, LocalScreenCallbacks.current, rememberCoroutineScope(), LocalUriHandler.current)
    }
}
