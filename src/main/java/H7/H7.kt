/*
 * Reads the app's theme values from composition locals and exposes their fields under short names.
 * d_2.x consumes FenleRexColors.materialTheme and casts it to FenleRexV2Colors, and d_2.z consumes
 * the fonts local as a ColorPalette. The extension properties then pick single colors and font
 * families from those results. appColors forwards to theme.appColors.
 */
@file:OptIn(InternalComposeApi::class)

// R8's short names of the UI kit's theme access and the app theme's accessors and their fields (constructor order), joined once here.
package H7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.font.FontFamily
import app.ui.colors.ColorPalette
import app.ui.colors.FenleRexColors
import app.ui.colors.FenleRexV2Colors

/** theme.appColors */
@Composable
fun appColors() = theme.appColors()

/**
 * Both readers must run during composition on the composer passed in, because consume returns the
 * locals' values at that point in the tree.
 */
object d_2 {
    /** the app's colors (FenleRexColors.materialTheme) */
    fun x(composer: Composer) = composer.consume(FenleRexColors.materialTheme) as FenleRexV2Colors
    /** the app's font families (theme.TypographyLocals.localFonts, as AppThemeTokens.fonts reads them) */
    fun z(composer: Composer): ColorPalette = composer.consume(theme.TypographyLocals.localFonts)
}

/** FenleRexV2Colors.primary */
val FenleRexV2Colors.a get() = primary
/** FenleRexV2Colors.onPrimary */
val FenleRexV2Colors.b get() = onPrimary
/** FenleRexV2Colors.surface */
val FenleRexV2Colors.q get() = surface
/** FenleRexV2Colors.onSurface */
val FenleRexV2Colors.r get() = onSurface
/** FenleRexV2Colors.inverseOnSurface */
val FenleRexV2Colors.u get() = inverseOnSurface
/** ColorPalette.bodyFont */
val ColorPalette.c: FontFamily get() = bodyFont
/** ColorPalette.titleFont */
val ColorPalette.d: FontFamily get() = titleFont
