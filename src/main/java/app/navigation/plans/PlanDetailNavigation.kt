/*
 * Registers the plan-detail destination on a navigation graph; the route pattern carries a
 * planName string argument, and the destination shows RoadMapRoute with only the back callback
 * passed in.
 */
package app.navigation.plans

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.documents.RoadMapRoute

/** A plan's detail route ("plan_detail_route/planName={planName}", PlanDetailNavigationAdapter 0) as the nav graph names it. */
object PlanDetailNavigation {
    /**
     * The {planName} placeholder must match the navArgument name below, or the value is not parsed
     * out of the route.
     */
    private const val ROUTE = "plan_detail_route/planName={planName}"

    /** The plan by name: the first commit's road map (RoadMapRoute) over PlanDetailViewModel. */
    fun addPlanDetailRoute(builder: NavGraphBuilder, onBackClick: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("planName") { type = NavType.StringType })) { RoadMapRoute(onBackClick) }
}
