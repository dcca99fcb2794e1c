/*
 * Holds a nav-graph destination, a navigation to the log-in options and a chip composable. w
 * registers the zoom opt-in route, and o navigates to the log-in route with the given options,
 * null meaning none. The chip b has a form with Kotlin defaults and an overload taking raw color,
 * size and spacing values plus a default mask that tells which ones the caller actually passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.launchdarkly.sdk.android

import Z.call
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import theme.AppTheme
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

    /**
     * A label chip or notice: [icon] (none at ExpandableSection's call) and [text] in [contentColor] on [background];
     * the documents' empty notice gives a warning icon, its sizes and the theme's colors.
     */
    @Composable
    fun b(
        text: String,
        modifier: Modifier,
        icon: icons.Icon?,
        background: Color = AppTheme.colors().cardColor,
        contentColor: Color = AppTheme.colors().textPrimary,
        fontSize: TextUnit = 11.sp,
        contentPadding: PaddingValues = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
        iconSpacing: Dp = 4.dp,
    ) = Row(
        modifier.background(background, RoundedCornerShape(4.dp)).padding(contentPadding),
        Arrangement.spacedBy(iconSpacing, Alignment.CenterHorizontally),
        Alignment.CenterVertically
    ) {
        // The icon takes the text's color and font size, so it scales with the text.
        if (icon != null) icons.IconShape(icon, Modifier, contentColor, fontSize)
        // Text in the same color and size as the icon, laid out after it with iconSpacing between
        // them.
        Text(text, color = contentColor, fontSize = fontSize)
    }

    /** [b] in the compiled shape Java's restart block (app.survey3.ChipLabelLambda) calls: colours and sizes packed, a default bit per parameter. */
    @JvmStatic @JvmName("b")
    fun b(text: String, modifier: Modifier?, icon: icons.Icon?, background: Long, contentColor: Long, fontSize: Long, contentPadding: PaddingValues?,
          iconSpacing: Float, composer: Composer, changed: Int, default: Int) = composer.call {
        // A set bit means the parameter was left at its default: with default 0b1000, given(3) is
        // false and the card color replaces background.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // Bits 3, 4, 5 and 7 stand for background, contentColor, fontSize and iconSpacing; colors
        // arrive as packed Long bits rebuilt by Color(ULong), fontSize as a packed TextUnit, and a
        // null modifier or padding falls back instead of using a bit.
        b(text, modifier ?: Modifier, icon, if (given(3)) Color(background.toULong()) else AppTheme.colors().cardColor,
            if (given(4)) Color(contentColor.toULong()) else AppTheme.colors().textPrimary, if (given(5)) TextUnit(fontSize) else 11.sp,
            contentPadding ?: PaddingValues(horizontal = 6.dp, vertical = 2.dp), if (given(7)) Dp(iconSpacing) else 4.dp)
    }
}
