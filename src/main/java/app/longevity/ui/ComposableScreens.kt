/*
 * Registers the onboarding start route with a Boolean showBackButton argument and navigates to it.
 * The route builds SettingsViewModel through Hilt and passes its collected state, with the back
 * and Get Started callbacks, to OnboardingContent filling the screen. The object also forwards a
 * screen title to common.ScreenTitle.
 */
package app.longevity.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.compose.ui.Modifier
import app.disclaimer.OnboardingContent
import app.profile.SettingsViewModel

/**
 * The onboarding's start (the Credentials step) as the nav graph (NavHostBuilder) names it: the first
 * commit's start screen app.disclaimer.OnboardingContent, with its back and Get Started.
 */
object ComposableScreens {
    /**
     * The placeholder name must match both the navArgument and the replace in
     * addCredentialsRouteWithBack for the argument to be filled.
     */
    private const val ROUTE = "credentials_route/{showBackButton}"

    /** The start with its view model (whether back shows); [onGetStartedClick] goes on (the age question). */
    fun addCredentialsRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onGetStartedClick: () -> Unit) =
        builder.composable(ROUTE, listOf(navArgument("showBackButton") { type = NavType.BoolType })) {
            // The view model is scoped to this back-stack entry, so it lasts across recompositions
            // of the route and is cleared when the entry is popped.
            val viewModel: SettingsViewModel = hiltViewModel()
            val state by viewModel.uiStateFlow.collectAsState()
            // The caller's callbacks pass through unchanged.
            OnboardingContent(state, onBackClick, onGetStartedClick, Modifier.fillMaxSize())
        }

    /**
     * Navigates to the route with the flag filled in. For example, true gives
     * credentials_route/true.
     */
    fun addCredentialsRouteWithBack(navController: NavController, showBackButton: Boolean, navOptions: NavOptions?) =
        navController.navigate(ROUTE.replace("{showBackButton}", showBackButton.toString()), navOptions)

    /** The screen's analytics title (common.ScreenTitle), as the age survey screen names it. */
    @androidx.compose.runtime.Composable
    fun ScreenTitle(title: String) = common.ScreenTitle(title)
}
