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
