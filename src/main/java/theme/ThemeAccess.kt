package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The UI kit's colors provided to this part of the composition. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColors = ThemeDefaults.localColors.current

/** The UI kit's text styles provided to this part of the composition. */
@Composable
@ReadOnlyComposable
fun appTypography(): AppTypography = TypographyLocals.localTypography.current

/** The app's font families (app.ui.colors.ColorPalette) provided to this part of the composition. */
@Composable
@ReadOnlyComposable
fun appFonts(): app.ui.colors.ColorPalette = app.ui.colors.ResourceColorPalette.paletteTheme.current as app.ui.colors.ColorPalette
