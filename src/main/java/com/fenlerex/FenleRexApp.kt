/*
 * Composes the app's root: it reads the window size class from the hosting activity, remembers a
 * navigation controller and a coroutine scope, and bundles them into an AppState unless the caller
 * passes one. Inside the UI kit's theme, a NavHost starts at route, or at the splash route when
 * route is null, with its graph built by NavHostBuilder and the paywall helper read from the Hilt
 * component.
 */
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
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import app.config.AppConfig
import app.fenlerex.ui.AppThemeTokens
import app.settings.AppSettings
import app.state.AppState
import core.CoreNavigation

/**
 * The app: its state (navigation, scope, window size), the UI kit's theme and the nav host, from
 * [route] (the splash when none) over the nav graph NavHostBuilder (k 0) builds.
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
    // The cast requires a ComponentActivity host; in any other context it throws
    // ClassCastException.
    val activity = LocalContext.current as ComponentActivity
    val windowSizeClass = calculateWindowSizeClass(activity)
    val navController = rememberNavController()
    val coroutineScope = rememberCoroutineScope()
    // Keyed on all three inputs, so a new window size class, such as after a multi-window resize,
    // builds a fresh AppState; a caller-supplied appState skips remember entirely.
    val state = appState ?: remember(navController, coroutineScope, windowSizeClass) { AppState(navController, coroutineScope, windowSizeClass) }
    val content: @Composable () -> Unit = {
        val prefs = remember { ((activity.application as FenleRexApplication).generatedComponent() as AppComponent).paywallHelper.get() }
        // The splash's next screen (NavHostBuilder's k 1) takes the splash off the stack.
        val navOptions = navOptions { popUpTo(CoreNavigation.SPLASH_ROUTE) { inclusive = true } }
        NavHost(state.navController, route ?: CoreNavigation.SPLASH_ROUTE, modifier) { NavHostBuilder(state.navController, navOptions, prefs, 0).invoke(this) }
    }
    // At runtime a composable lambda is a two-argument function of composer and flags, so content
    // can be passed untyped, along with the composer and 0 as its changed flags.
    AppThemeTokens.CompositionLocalProvider(content as Function2<*, *, *>, currentComposer, 0)
}
