/*
 * Registers the evaluation report destination in a navigation graph and navigates to it, with a
 * showBack flag in the path. It also adapts ConstraintLayout's horizontal linkTo for callers that
 * pass margins as plain floats.
 */
package evaluation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.fenlerex.ui.AppThemeTokens
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/** The evaluation report's route ("evaluation_report_route/{showBack}"). */
object EvaluationReportNavigation {
    /**
     * The placeholder {showBack} is both the argument the graph declares and the text that
     * navigateToReport replaces, so the two must stay identical.
     */
    private const val ROUTE = "evaluation_report_route/{showBack}"

    /** The report with its view model (Hilt's); [onUnlockMyEvaluation] opens the paywall. */
    fun addReportRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onUnlockMyEvaluation: () -> Unit, onContinueClick: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("showBack") { type = NavType.BoolType })) {
            AppThemeTokens.EvaluationReportRoute(onBackClick, onUnlockMyEvaluation, onContinueClick, null, null, currentComposer, 0, 0x18)
        }

    /**
     * Fills the placeholder to build the concrete path; showBack true gives
     * evaluation_report_route/true, which the BoolType argument parses back.
     */
    fun navigateToReport(navController: NavController, showBack: Boolean, navOptions: NavOptions?) =
        navController.navigate(ROUTE.replace("{showBack}", showBack.toString()), navOptions)

    /** linkTo(anchor, margin, goneMargin); [defaults] marks the arguments left at their default, 0 */
    fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin.dp, goneMargin.dp)

    /** [linkTo] under the name ConstraintBlock gives it */
    fun linkHorizontal(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, defaults: Int) =
        linkTo(anchorable, anchor, margin, goneMargin, defaults)
}
