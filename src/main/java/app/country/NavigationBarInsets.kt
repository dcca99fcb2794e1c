/*
 * Bottom spacing values: a fixed 48 dp allowance, and the system navigation bar's bottom inset,
 * which bottom and bottomInset return unchanged.
 */
package app.country

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The property height and the function height() share a name and differ only in parentheses; only
 * the function reads window insets, so only it needs a composition.
 */
object NavigationBarInsets {
    /**
     * Extra bottom room the evaluation lists keep for users without access: their bottom bar adds
     * a secondary text action under the unlock button, one minimum touch target (48 dp) high.
     */
    val height: Dp = 48.dp

    /** The system navigation bar's height, which the checklist's last row keeps clear of. */
    @Composable
    fun height(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    /** The same inset, as the bottom sheets read it. */
    @Composable
    fun bottom(): Dp = height()

    /** The same inset, as the summary's last item reads it. */
    @Composable
    fun bottomInset(): Dp = height()
}
