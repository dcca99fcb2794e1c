// R8's short name of the kit's inset modifiers (app.ui.insets), joined once here.
package W7

import androidx.compose.ui.Modifier
import app.ui.insets.bottomBarPadding as kitBottomBarPadding

/** app.ui.insets.bottomBarPadding */
fun Modifier.bottomBarPadding() = kitBottomBarPadding()
