/*
 * Registers the longevity plan summary destination and navigates to it with a showBack flag filled
 * into the route.
 */
package plan

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.longevity.SummaryLongevityPlanScreen

/** The longevity plan's summary route; its showBack argument is the one SummaryViewModel reads. */
object SummaryLongevityPlanNavigation {
    /**
     * The {showBack} placeholder must match both the navArgument name and the replace in
     * navigateToSummary; with true, the route becomes summary_longevity_plan_route/true.
     */
    private const val ROUTE = "summary_longevity_plan_route/{showBack}"

    /** The summary with its view model; [onSaveClick] goes on (home), [onEvaluationClick] to the evaluation report. */
    fun addSummaryRoute(builder: NavGraphBuilder, onSaveClick: () -> Unit, onBackClick: () -> Unit, onEvaluationClick: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("showBack") { type = NavType.BoolType })) {
            // The screen gets only the three callbacks; showBack reaches it through the back-stack
            // entry's arguments.
            SummaryLongevityPlanScreen(onSaveClick, onBackClick, onEvaluationClick)
        }

    /**
     * A null navOptions leaves navigation on its default options.
     */
    fun navigateToSummary(navController: NavController, showBack: Boolean, navOptions: NavOptions?) =
        navController.navigate(ROUTE.replace("{showBack}", showBack.toString()), navOptions)
}
