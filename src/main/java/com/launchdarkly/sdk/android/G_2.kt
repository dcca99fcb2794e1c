package com.launchdarkly.sdk.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

    /** A label chip: [text] in [contentColor] on [background]; [extra] is null at its one call (ExpandableSection), which shows no more. */
    @Composable
    fun b(text: String, modifier: Modifier, extra: Any?, background: Color, contentColor: Color) =
        Text(text, modifier.background(background, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp), contentColor, 11.sp)
}
