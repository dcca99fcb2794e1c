/*
 * Exposes the theme values that screens read during composition, as read-only composable getters
 * that forward to the theme lookups.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.appColors
import app.ui.colors.FenleRexV2Colors

/** The app's theme values as read inside a composition. */
object AppTheme {
    /**
     * colors is the app-level palette from app.theme.appColors, a different type from the kit's
     * AppColors that colors() returns. Pick by the type the caller needs.
     */
    val colors: FenleRexV2Colors
        @Composable @ReadOnlyComposable get() = appColors()
    /** The UI kit's colors (AppThemeTokens.colors()), as the document view reads them. */
    @Composable @ReadOnlyComposable fun colors(): AppColors = app.fenlerex.ui.AppThemeTokens.colors()
    /** The UI kit's text styles, as the road map reads them. */
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = appTypography()
}

/** The UI kit's theme (app.fenlerex.ui.AppThemeTokens), as ComposeContentLambda names it */
typealias DcdsTheme = app.fenlerex.ui.AppThemeTokens
