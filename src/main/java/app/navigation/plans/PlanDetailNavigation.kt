package app.navigation.plans

import androidx.compose.material3.Text
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.onboarding.OnboardingQuestion

/** A plan's detail route ("plan_detail_route/planName={planName}", PlanDetailNavigationAdapter 0) as the nav graph names it. */
object PlanDetailNavigation {
    private const val ROUTE = "plan_detail_route/planName={planName}"

    /** The plan by name; its checklist (`app.roadmap.RoadMapScreen`, `PlanDetailViewModel`) is out (README). */
    fun addPlanDetailRoute(builder: NavGraphBuilder, onBackClick: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("planName") { type = NavType.StringType })) { entry ->
            OnboardingQuestion(entry.arguments?.getString("planName").orEmpty(), true, onBackClick) { Text("Your plan's checklist") }
        }
}
