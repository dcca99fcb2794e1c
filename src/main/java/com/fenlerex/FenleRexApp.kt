package com.fenlerex

import androidx.activity.ComponentActivity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.config.AppConfig
import app.fenlerex.ui.AppThemeTokens
import app.settings.AppSettings
import app.state.AppState
import core.CoreNavigation
import destinations.NextScreen
import androidx.navigation.NavOptions
import app.longevity.ui.AgeNavigation
import app.longevity.ui.ComposableScreens
import app.longevity.ui.ComposeCard
import app.longevity.ui.RaceNavigation
import com.launchdarkly.sdk.android.G_2

/**
 * The app: its state (navigation, scope, window size), the UI kit's theme and the nav host, from
 * [route] (the splash when none) over the nav graph.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun FenleRexApp(
    appState: AppState? = null,
    modifier: Modifier = Modifier,
    route: String? = null,
    config: AppConfig? = null,
    settings: AppSettings? = null,
) {
    val activity = LocalContext.current as ComponentActivity
    val windowSizeClass = calculateWindowSizeClass(activity)
    val navController = rememberNavController()
    val coroutineScope = rememberCoroutineScope()
    val state = appState ?: remember(navController, coroutineScope, windowSizeClass) { AppState(navController, coroutineScope, windowSizeClass) }
    val content: @Composable () -> Unit = {
        NavHost(state.navController, route ?: CoreNavigation.SPLASH_ROUTE, modifier) { appGraph(state.navController) }
    }
    AppThemeTokens.CompositionLocalProvider(content as Function2<*, *, *>, currentComposer, 0)
}

/**
 * The nav graph from the route functions that compile, each called as NavHostBuilder (k 0) calls
 * it; NavHostBuilder itself stays out (see the README).
 */
fun NavGraphBuilder.appGraph(router: NavHostController) {
    val b = this
    CoreNavigation.addCoreGraph(b) { next -> navigateTo(router, next as NextScreen); Unit }
    ComposableScreens.addCredentialsRoute(b, RouteAction(router, 0), RouteAction(router, 1))
    AgeNavigation.addAgeRoute(b, RouteAction(router, 2), RouteAction(router, 3))
    ComposeCard.addCardRoute(b, RouteAction(router, 4), RouteAction(router, 5))
    RaceNavigation.addRaceRoute(b, RouteAction(router, 6), RouteAction(router, 7))
}

/** NavHostBuilder's k 1: the destinations the start-up flow picks, for the routes that compile. */
fun navigateTo(router: NavHostController, dest: NextScreen, navOptions: NavOptions? = null) {
    when {
        dest == NextScreen.Account -> ComposableScreens.addCredentialsRouteWithBack(router, false, navOptions)
        dest == NextScreen.Age -> AgeNavigation.navigateToAge(router, false, navOptions)
        dest == NextScreen.Card -> ComposeCard.navigateToCard(router, navOptions)
        dest == NextScreen.Race -> RaceNavigation.navigateToRace(router, navOptions)
        dest == NextScreen.Login -> G_2.o(router, navOptions)
        else -> throw IllegalStateException("The route of $dest is not in the build yet")
    }
}
