/*
 * Exposes the kit's colours and font families twice, as getters on one object and as top-level
 * functions. Both forms read the same theme sources during composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.colors.ColorPalette
import theme.AppColors

/** The UI kit's colours and font families (AppThemeTokens.fonts, the platform's where none are provided) as the onboarding screens read them. */
object AppTheme {
    /**
     * This is read afresh on every access; the object stores nothing.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = theme.appColors()

    val fonts: ColorPalette
        @Composable @ReadOnlyComposable get() = app.fenlerex.ui.AppThemeTokens.fonts
}

/** The kit's colours (theme.appColors). */
@Composable
@ReadOnlyComposable
fun themeColors() = theme.appColors()

/** The kit's font families (AppThemeTokens.fonts, the platform's where none are provided). */
@Composable
@ReadOnlyComposable
fun themeFonts() = app.fenlerex.ui.AppThemeTokens.fonts
