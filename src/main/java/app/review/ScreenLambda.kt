/*
 * Wraps one of several composable UI parts behind a plain function object that takes a Composer
 * and an Int, so it can be called like a composable lambda. The index given at construction picks
 * the part, and captured is cast to the type that part expects when it composes. Calling invoke
 * passes the caller's composer and change flags to the stored content lambda, which runs the
 * matching branch of the when. The parts draw an icon over a label, a pair of toggles bound to one
 * int state, a fading plan section, the app root with its providers, a body text line, a prompt
 * row with an icon button, and an item card.
 */
package app.review

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.rememberNavController
import com.fenlerex.MainActivity
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Both properties are fixed at construction, so an instance always renders the same part. A
 * captured value of the wrong type for its index throws ClassCastException when the part first
 * composes, not when the object is built. The opt-in covers calculateWindowSizeClass in part 3.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
class ScreenLambda(val captured: Any, val index: Int) : Function2<Composer, Int, Unit> {

    // Each index is its own composable part; captured holds that part's input.
    private val content: @Composable () -> Unit = {
        when (index) {
            0 -> {
                val option = captured as ReviewOption
                Column(
                    modifier = Modifier.padding(scaledDp(12)),
                    verticalArrangement = Arrangement.spacedBy(scaledDp(4)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon is optional: when it is null, only the label shows, centered in the
                    // column.
                    val icon = option.icon
                    if (icon != null) {
                        AppIcon(icon, Modifier, size = scaledSp(16))
                    }
                    StyledText(
                        text = option.name,
                        modifier = Modifier,
                        color = AppThemeTokens.colors().text,
                        fontSize = scaledSp(11),
                    )
                }
            }
            1 -> {
                val source = captured as MutableIntState
                // Both toggles read the same state. A value of 0 selects the first and 1 selects
                // the second; any other value selects neither until a click writes 0 or 1. Each
                // remember is keyed on source, so recompositions reuse the same click lambda while
                // the state object stays the same.
                HabitsToggle(
                    label = "Current habits",
                    selected = source.intValue == 0,
                    onClick = remember(source) { { source.intValue = 0 } },
                )
                HabitsToggle(
                    label = "Better habits",
                    selected = source.intValue == 1,
                    onClick = remember(source) { { source.intValue = 1 } },
                )
            }
            2 -> {
                val uiState = captured as LandingLongevityPlanScreenUiState
                // The fade is driven by categoryNames, so the 250 ms transition starts only when
                // that value changes by equality. The body composes from uiState rather than from
                // the value passed into the lambda.
                Crossfade(
                    targetState = uiState.categoryNames,
                    modifier = Modifier.fillMaxSize(),
                    animationSpec = tween(250),
                    label = "Cross fade content",
                ) { count ->
                    crossfadeContentSection(uiState)
                }
            }
            3 -> {
                val activity = captured as MainActivity
                // This runs in the composition body, so the window background is set again on
                // every composition of this part and follows the current theme's background color.
                activity.window.decorView.setBackgroundColor(AppThemeTokens.colors().background.toArgb())
                val windowSizeClass = calculateWindowSizeClass(activity)
                val coroutineScope = rememberCoroutineScope()
                val navController = rememberNavController()
                // The state is keyed on all three inputs. A new window size class, for example
                // after a resize, builds a fresh AppState, while ordinary recompositions reuse the
                // existing one.
                val appState = remember(navController, coroutineScope, windowSizeClass) {
                    AppState(navController, coroutineScope, windowSizeClass)
                }
                // Each helper is read from the activity and provided to the whole tree under
                // AppNavigator, so code there reads them through the locals rather than through
                // the activity.
                CompositionLocalProvider(
                    LocalHapticHelper provides activity.hapticHelper,
                    LocalAnalyticsHelper provides activity.analyticsHelper,
                    LocalRemoteConfigHelper provides activity.remoteConfigHelper,
                    LocalNotificationsHelper provides activity.notificationsHelper,
                    LocalReviewHelper provides activity.reviewHelper,
                    LocalPaywallHelper provides activity.paywallHelper,
                    LocalOAuthHelper provides activity.oAuthHelper,
                    LocalPackageName provides "com.fenlerex",
                    LocalSystemUiController provides rememberSystemUiController(),
                ) {
                    AppNavigator(appState)
                }
            }
            4 -> {
                val text = captured as String
                StyledText(
                    text = text,
                    modifier = Modifier,
                    color = AppThemeTokens.colors().text,
                    fontSize = scaledSp(14),
                    style = AppThemeTokens.typography().body,
                )
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = captured as () -> Unit
                // The text sits at the start and the icon at the end, with 24 scaled dp of leading
                // padding and 2 of trailing padding. Only the icon is clickable, and it calls the
                // captured function.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = scaledDp(24), end = scaledDp(2)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    StyledText(
                        text = "Chat with AI Companion",
                        modifier = Modifier,
                        color = AppThemeTokens.colors().onBackground.copy(alpha = 0.6f),
                        style = AppThemeTokens.typography().body,
                        fontSize = scaledSp(14),
                    )
                    val tint = AppThemeTokens.colors().primary
                    ClickableAppIcon(
                        icon = AppIcons.CircleArrowUp,
                        onClick = onClick,
                        modifier = Modifier,
                        tint = tint,
                        weight = IconStyle.Regular,
                        size = scaledSp(18),
                    )
                }
            }
            else -> {
                // Any index outside 0 to 5, negatives included, lands here and expects an
                // ItemStore.
                val item = captured as ItemStore
                Box {
                    val icon = item.icon
                    if (icon != null) {
                        // The image is composed before the column, so the text draws over it. It
                        // is pinned to the bottom end corner and capped at 64 scaled dp high.
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .heightIn(max = scaledDp(64)),
                        )
                    }
                    Column(
                        modifier = Modifier
                            .padding(vertical = scaledDp(13))
                            .padding(start = scaledDp(13), end = scaledDp(16)),
                        verticalArrangement = Arrangement.spacedBy(scaledDp(4)),
                    ) {
                        StyledText(
                            text = item.label,
                            modifier = Modifier,
                            color = AppThemeTokens.colors().text,
                            fontSize = scaledSp(13),
                            style = AppThemeTokens.typography().caption,
                            lineHeight = scaledSp(16),
                        )
                        // The details object draws its own content below the label, inside the
                        // same padded column.
                        item.details.Content(Modifier)
                    }
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda compiles to a (Composer, Int) -> Unit, so it runs with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
