package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.colors.FenleRexColors
import app.ui.colors.FenleRexV2Colors

/** The color scheme provided to this part of the composition (unspecified colors outside the app's theme). */
@Composable
@ReadOnlyComposable
fun appColors(): FenleRexV2Colors = FenleRexColors.materialTheme.current as FenleRexV2Colors
