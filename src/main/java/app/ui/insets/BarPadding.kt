package app.ui.insets

import androidx.compose.ui.Modifier
import app.ui.modifier.bottomInsetPadding
import app.ui.modifier.topInsetPadding

/** Below the status bar (app.ui.modifier.topInsetPadding), by the share sheet's name. */
fun Modifier.topBarPadding() = topInsetPadding()

/** Above the navigation bar (app.ui.modifier.bottomInsetPadding), by the share sheet's name. */
fun Modifier.bottomBarPadding() = bottomInsetPadding()
