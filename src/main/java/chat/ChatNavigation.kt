package chat

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.fenlerex.ui.AppThemeTokens
import survey2.surveyRoute

/**
 * The chat's and the survey's routes as the nav graph (NavHostBuilder) names them. R8 merged them
 * into app.ui.feedback.ChatNavigation, which is out of the build; its survey route (the graph's
 * addChatRoute) names survey.SurveyRoute, which is survey2.surveyRoute.
 */
object ChatNavigation {
    /** The chat ("chatRoute"): the chat screen with its view model; [onBackClick] leaves it. */
    fun addChatSubRoute(builder: NavGraphBuilder, onBackClick: () -> Unit) =
        builder.composable("chatRoute") { AppThemeTokens.ChatRoute(onBackClick, null, currentComposer, 0, 2) }

    /**
     * The survey ("survey_route?forceDisplayBack=..."), app.ui.feedback.ChatNavigation's addSurveyRoute:
     * the survey screen with its view model; [onBack] leaves it, [onDone] follows the saved results,
     * [controller] the push-notification prompt.
     */
    fun addChatRoute(controller: () -> Unit, onBack: () -> Unit, onDone: () -> Unit, builder: NavGraphBuilder) = builder.composable(
        "survey_route?forceDisplayBack={forceDisplayBack}", listOf(navArgument("forceDisplayBack") { type = NavType.BoolType }),
    ) { surveyRoute(onBack, onDone, controller) }

    /**
     * To the survey route ("survey_route?forceDisplayBack=..."), with navigateToSurvey's defaults:
     * bit 1 of [mask] drops [navOptions], bit 2 sends forceDisplayBack false.
     */
    fun navigate(mask: Int, navController: NavController, navOptions: NavOptions?, forceDisplayBack: Boolean) = navController.navigate(
        "survey_route?forceDisplayBack=${if (mask and 2 != 0) false else forceDisplayBack}", if (mask and 1 != 0) null else navOptions,
    )
}
