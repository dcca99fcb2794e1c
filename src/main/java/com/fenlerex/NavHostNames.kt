/*
 * Holds the navigation options for the graph's forward moves and the return to the evaluation
 * report. The options pop everything up to and including the graph itself, so the new destination
 * is left as the only entry; the report return reuses the stack first and navigates only as a
 * fallback.
 */
package com.fenlerex

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/** The options the nav graph's forward navigations (NavigateAction, GatedHomeNavigator) take. */
object RecommendationContent {
    /** Read when the navigation runs: the back stack up to the graph's start is cleared. */
    fun navOptions(router: NavController): NavOptions = navOptions { popUpTo(router.graph.id) { inclusive = true } }
}

/**
 * The route pattern with its placeholder: popBackStack matches entries by this pattern, while
 * navigate needs the placeholder filled in.
 */
private const val EVALUATION_REPORT_ROUTE = "evaluation_report_route/{showBack}"

/** ScreenActionReference's kinds 5 to 8: back to the evaluation report, or to it when it isn't on the stack. */
fun NavController.returnToEvaluationReport() {
    // popBackStack returns false when no report entry is on the stack, and only then is a new
    // report opened with showBack "true"; inclusive false keeps the found report on top.
    if (!popBackStack(EVALUATION_REPORT_ROUTE, false)) navigate(EVALUATION_REPORT_ROUTE.replace("{showBack}", "true"))
}
