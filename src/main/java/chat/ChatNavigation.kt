package chat

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.fenlerex.ui.AppThemeTokens

/**
 * The chat's routes as the nav graph (NavHostBuilder) names them. R8 merged them with the survey's
 * route into app.ui.feedback.ChatNavigation, which is out of the build; its survey route
 * (the graph's addChatRoute) needs survey.SurveyRoute, which no file holds.
 */
object ChatNavigation {
    /** The chat ("chatRoute"): the chat screen with its view model; [onBackClick] leaves it. */
    fun addChatSubRoute(builder: NavGraphBuilder, onBackClick: () -> Unit) =
        builder.composable("chatRoute") { AppThemeTokens.ChatRoute(onBackClick, null, currentComposer, 0, 2) }

    /**
     * To the survey route ("survey_route?forceDisplayBack=..."), with navigateToSurvey's defaults:
     * bit 1 of [mask] drops [navOptions], bit 2 sends forceDisplayBack false.
     */
    fun navigate(mask: Int, navController: NavController, navOptions: NavOptions?, forceDisplayBack: Boolean) = navController.navigate(
        "survey_route?forceDisplayBack=${if (mask and 2 != 0) false else forceDisplayBack}", if (mask and 1 != 0) null else navOptions,
    )
}
