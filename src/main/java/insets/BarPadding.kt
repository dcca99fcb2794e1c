package insets

import androidx.compose.ui.Modifier
import app.ui.insets.bottomBarPadding as kitBottomBarPadding

/** Above the navigation bar (app.ui.insets.bottomBarPadding), by the plan landing's name. */
fun Modifier.bottomBarPadding() = kitBottomBarPadding()
