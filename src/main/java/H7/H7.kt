// R8's short name of the UI kit's theme access (theme.ThemeAccess), joined once here.
package H7

import androidx.compose.runtime.Composable

/** theme.appColors */
@Composable
fun appColors() = theme.appColors()
