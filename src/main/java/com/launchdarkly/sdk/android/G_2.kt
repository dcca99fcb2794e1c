package com.launchdarkly.sdk.android

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.navigation.login.OnboardingComposablesKt
import app.navigation.login.ZoomOptInRoute

/**
 * An R8 merge of the app's own that sits in the LaunchDarkly package; written with the members the
 * nav graph (NavHostBuilder, NavigateAction) calls, and only those.
 */
object G_2 {
    /** The zoom opt-in ("zoom_opt_in_route"): ZoomOptInRoute with its view model; [onReadyToNavigate] goes on once answered. */
    fun w(builder: NavGraphBuilder, onReadyToNavigate: () -> Unit) = builder.composable("zoom_opt_in_route") { ZoomOptInRoute(onReadyToNavigate) }

    /** To the log-in options. */
    fun o(navController: NavController, navOptions: NavOptions?) = navController.navigate(OnboardingComposablesKt.ROUTE, navOptions)
}
