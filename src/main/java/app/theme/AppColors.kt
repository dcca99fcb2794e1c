package app.theme

import Z.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.colors.FenleRexColors
import app.ui.colors.FenleRexV2Colors

/** The color scheme provided to this part of the composition (unspecified colors outside the app's theme). */
@Composable
@ReadOnlyComposable
fun appColors(): FenleRexV2Colors = FenleRexColors.materialTheme.current as FenleRexV2Colors

/** appColors() on a composer the code holds */
fun appColors(composer: Composer): FenleRexV2Colors = composer.call { appColors() }

/** A list title: the scheme's onSurface */
val FenleRexV2Colors.titleColor: Color get() = Color(onSurface.toULong())

/** A card: surfaceContainerLowest */
val FenleRexV2Colors.cardColor: Color get() = Color(surfaceContainerLowest.toULong())

/** A row button (packed): surface */
val FenleRexV2Colors.buttonColor: Long get() = surface

/** A divider: outline */
val FenleRexV2Colors.dividerColor: Color get() = Color(outline.toULong())
