package app.country

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object NavigationBarInsets {
    /**
     * Extra bottom room the evaluation lists keep for users without access: their bottom bar adds
     * a secondary text action under the unlock button, one minimum touch target (48 dp) high.
     */
    val height: Dp = 48.dp
}
