/*
 * Registers the longevity plan's section destination in a nav graph under a fixed route.
 */
package plan

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.longevity.ui.RaceNavigation

/** The longevity plan's section route ("longevity_plan_section_route", NavigationActionAdapter 22) as the nav graph names it. */
object Dimens {
    /**
     * The route carries no arguments, so the destination is reached by this exact string.
     */
    private const val ROUTE = "longevity_plan_section_route"

    /**
     * The chosen section: `RaceNavigation.showLongevityScreen` over P12's `ProductViewModel`, as its
     * `addRaceRouteContent` runs it: back, on to the summary ([onContinueClick]) after the last
     * category, and back again from the content-unlocked sheet's start. [onEvaluationClick] is the graph's
     * way back to the evaluation report, which the screen doesn't offer.
     */
    fun addDimensRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onContinueClick: () -> Unit, onEvaluationClick: () -> Unit) = builder.composable(ROUTE) {
        // onBackClick serves both back and start-from-the-beginning, so both leave the screen in
        // whatever way the caller defines.
        RaceNavigation.showLongevityScreen(onBackClick = onBackClick, onNextPlanSummary = onContinueClick, onStartFromBeginningClick = onBackClick)
    }
}
