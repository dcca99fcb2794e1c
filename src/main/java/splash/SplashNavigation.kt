/*
 * Registers a single graph destination that always shows the maintenance screen, and navigates to
 * it. Both calls use the same private route string, so that string is the only link between them.
 */
package splash

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.ui.feedback.ChatNavigation

/** The maintenance route (the start-up flow's LoadingScreen, NextScreen.Onboarding) as the nav graph names it. */
object SplashNavigation {
    private const val ROUTE = "maintenance_route"

    /** The maintenance screen (ChatNavigation.MaintenanceScreen); it has no way on. */
    fun addSplashRoute(builder: NavGraphBuilder) = builder.composable(ROUTE) { ChatNavigation.MaintenanceScreen() }

    /**
     * With null navOptions the navigation uses the controller's default options.
     */
    fun navigateToSplash(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
