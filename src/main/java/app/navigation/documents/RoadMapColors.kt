/*
 * Extension properties give the road map's colour names over the app's colour set, each building a
 * Compose Color from the stored value's bits as an unsigned long.
 */
package app.navigation.documents

import androidx.compose.ui.graphics.Color
import app.ui.colors.FenleRexV2Colors

// The road map's colour names (theme.AppTheme.colors) over the app's colours: the page, its sheet,
// and the snackbar in the inverse pair, as material3's snackbar takes them.
val FenleRexV2Colors.pageBackground get() = Color(surfaceContainerLowest.toULong())
val FenleRexV2Colors.sheetBackground get() = Color(surface.toULong())
val FenleRexV2Colors.snackbarBackground get() = Color(inverseSurface.toULong())
val FenleRexV2Colors.snackbarContent get() = Color(inverseOnSurface.toULong())
