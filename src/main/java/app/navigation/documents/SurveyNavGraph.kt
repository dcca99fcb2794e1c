package app.navigation.documents

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import survey.SurveyResponsesRoute

/**
 * The survey's graph as the nav graph (NavHostBuilder) names it. SurveyScreensKt.kt, whose
 * surveyNavGraph this is, is out of the build (it merges P18's road map and library copies).
 */
object SurveyScreensKt {
    /** The survey's result ("survey_responses_route"); [navController] leaves it. */
    fun surveyNavGraph(builder: NavGraphBuilder, navController: () -> Unit) =
        builder.composable("survey_responses_route") { SurveyResponsesRoute(navController) }
}
