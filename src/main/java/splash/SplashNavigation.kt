package splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

/** The maintenance route (the start-up flow's LoadingScreen, NextScreen.Onboarding) as the nav graph names it. */
object SplashNavigation {
    private const val ROUTE = "maintenance_route"

    /** The maintenance screen's text (the left-out ChatNavigation.kt's MaintenanceScreen); it has no way on. */
    fun addSplashRoute(builder: NavGraphBuilder) = builder.composable(ROUTE) {
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text("Maintenance work is in progress.", textAlign = TextAlign.Center)
        }
    }

    fun navigateToSplash(navController: NavController, navOptions: NavOptions?) = navController.navigate(ROUTE, navOptions)
}
