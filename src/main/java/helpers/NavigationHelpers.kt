package helpers

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.onboarding.OnboardingQuestion

/** The get-started route (where log out and delete lead) as the nav graph names it. */
object NavigationHelpers {
    private const val ROUTE = "get_started_route"

    /**
     * Get started ([onGetStartedClick]: the onboarding's start) or log in ([onLogInClick]: the log-in
     * options). The first commit's screen and its anonymous-user job are in `app/async`, out.
     */
    fun addRoutes(builder: NavGraphBuilder, onGetStartedClick: () -> Unit, onLogInClick: () -> Unit) = builder.composable(ROUTE) {
        OnboardingQuestion("Backed by science, Powered by AI.", false, {}) {
            Button(onGetStartedClick) { Text("Get Started") }
            TextButton(onLogInClick) { Text("Log In") }
        }
    }

    fun navigateTo(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
