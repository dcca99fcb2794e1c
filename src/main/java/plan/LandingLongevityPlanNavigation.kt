package plan

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.longevityplan.LongevityPlanIntroScreen

/** The longevity plan's landing route ("landing_navigation_route", NavigationActionAdapter 20). */
object LandingLongevityPlanNavigation {
    private const val ROUTE = "landing_navigation_route"

    /** The landing with its view model; [onContinueClick] opens the chosen section, [onEvaluationClick] the evaluation report. */
    fun addLandingRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onContinueClick: () -> Unit, onEvaluationClick: () -> Unit) =
        builder.composable(ROUTE) { LongevityPlanIntroScreen(onBackClick, onContinueClick, onEvaluationClick) }

    fun navigateToLanding(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
