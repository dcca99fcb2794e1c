/*
 * Opts into material3's experimental API, which TopAppBar requires. TopBar takes slots as Composer
 * lambdas together with changed and default masks, and turns that call into an ordinary TopAppBar
 * call inside composer.call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import Z.asLambda
import Z.call

/** The top bar OnboardingScreenContent 3 restarts: material3's TopAppBar, whose slots it takes in that order. */
object TopBars {
    /** TopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors) in its compiled shape. */
    @Suppress("UNUSED_PARAMETER")
    fun TopBar(
        title: (Composer, Int) -> Unit, modifier: Modifier, navigationIcon: (Composer, Int) -> Unit, actions: Function3<Any?, Any?, Any?, Unit>,
        windowInsets: WindowInsets, colors: TopAppBarColors, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        // asLambda retypes each slot to the composable shape that TopAppBar expects; windowInsets
        // and colors go through unchanged.
        TopAppBar(
            title = title.asLambda<@Composable () -> Unit>(), modifier = modifier, navigationIcon = navigationIcon.asLambda<@Composable () -> Unit>(),
            actions = actions.asLambda<@Composable RowScope.() -> Unit>(), windowInsets = windowInsets, colors = colors,
        )
    }
}
