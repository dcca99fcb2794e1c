/*
 * Defines the UI kit's holders for colours, text styles, spacing and fonts, with their default
 * values. Each is provided through a static composition local whose factory supplies the default
 * when no provider sits above the reader. AppColors and AppTypography keep a few stored values and
 * many alias getters, worked out on every read, so screens can ask for any of those names.
 * ThemeRecomposer is the restart callback that runs AppThemeTokens.CompositionLocalProvider again
 * with the same content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fenlerex.ui.AppThemeTokens
import app.ui.colors.ColorPalette

/** The UI kit's colors (AppThemeTokens.getAppColors). */
class AppColors(
    val cardColor: Color,
    val backgroundColor: Color,
    val shadowColor: Color,
    val inputBackgroundColor: Color,
    val textColor: Color,
    val accentColor: Color,
    val iconTintColor: Color,
) {
    // The names the screens read the kit's colors by.
    val background: Color get() = backgroundColor
    /**
     * surface, sheetContainer and iconBackground all read cardColor, so changing cardColor changes
     * all three.
     */
    val surface: Color get() = cardColor
    /**
     * onSurface, bodyText, primary, textPrimary, primaryText, text, contentColor and content all
     * return textColor.
     */
    val onSurface: Color get() = textColor
    val bodyText: Color get() = textColor
    val accent: Color get() = accentColor
    /**
     * Worked out on every read as textColor with alpha 0.6, keeping its red, green and blue.
     * textSecondary returns this same value.
     */
    val secondaryText: Color get() = textColor.copy(alpha = 0.6f)
    val primary: Color get() = textColor
    val sheetContainer: Color get() = cardColor
    val textPrimary: Color get() = textColor
    val primaryText: Color get() = textColor
    val highlight: Color get() = accentColor
    val text: Color get() = textColor
    val contentColor: Color get() = textColor
    val iconColor: Color get() = iconTintColor
    val textSecondary: Color get() = secondaryText
    /**
     * onPrimary reads backgroundColor, so anything drawn on primary takes the page background's
     * colour.
     */
    val onPrimary: Color get() = backgroundColor
    /** A deep red that reads on white, for destructive actions. */
    val error: Color get() = Color(0xFFB3261E)
    val content: Color get() = textColor
    val iconTint: Color get() = iconTintColor
    val iconBackground: Color get() = cardColor
}

/** The UI kit's text styles (AppThemeTokens.getAppFonts). */
class AppTypography(val body: TextStyle) {
    // The names the habits screen reads the kit's styles by.
    val title: TextStyle get() = body
    /**
     * Every style alias returns body itself, so text styled as title, label or headline looks the
     * same as body text.
     */
    val label: TextStyle get() = body
    val headline: TextStyle get() = body
    // ExpandableSection's description.
    val caption: TextStyle get() = body
    // The recommendations' subcategory chips.
    val bodyStyle: TextStyle get() = body
    // The get-started screen's font families: the body style's (the first commit has no font files).
    val headlineFont: FontFamily get() = body.fontFamily ?: FontFamily.Default
    /**
     * Both families fall back to FontFamily.Default when body sets none. The default typography
     * sets none, so there both are Default.
     */
    val bodyFont: FontFamily get() = body.fontFamily ?: FontFamily.Default
}

/** The UI kit's font weights (AppThemeTokens.fontWeights()): body text is regular. */
object FontWeights { val body = androidx.compose.ui.text.font.FontWeight.Normal }

/** The UI kit's spacing: [unit] dp steps, the default [spacing] and [cornerRadius]. */
class AppDimensions(val unit: Int, val spacing: Dp, val cornerRadius: Dp)

/**
 * Holds the kit's default colours and dimensions. localColors hands out defaultColors to any read
 * with no provider above it.
 */
object ThemeDefaults {
    /** Dark navy text and a blue accent on white, gray cards: readable, and a pressed or sent state stands out. */
    val defaultColors = AppColors(
        cardColor = Color(0xFFEEF1F6), backgroundColor = Color.White, shadowColor = Color(0x33000000),
        inputBackgroundColor = Color.White, textColor = Color(0xFF14213D), accentColor = Color(0xFF2A6FDB),
        iconTintColor = Color(0xFF14213D),
    )
    val spacing = 16.dp
    val cornerRadius = 24.dp
    /**
     * A static composition local: when the provided value changes, everything under the provider
     * recomposes, not just the readers. It suits values that rarely change.
     */
    val localColors = staticCompositionLocalOf { defaultColors }
}

object DimensionLocals {
    /**
     * The default dimensions use a unit of 4 together with the default spacing of 16 dp and corner
     * radius of 24 dp.
     */
    val localDimensions = staticCompositionLocalOf { AppDimensions(4, ThemeDefaults.spacing, ThemeDefaults.cornerRadius) }
}

object TypographyLocals {
    /**
     * The default body style sets only a 14 sp size and a 20 sp line height. Colour and font
     * family come from whatever draws it.
     */
    val defaultTypography = AppTypography(TextStyle(fontSize = 14.sp, lineHeight = 20.sp))
    val localTypography = staticCompositionLocalOf { defaultTypography }

    /** The app's font families (the first commit ships no font files: the platform's families stand in). */
    val defaultFonts = ColorPalette(
        FontFamily.Default, FontFamily.Default, FontFamily.SansSerif, FontFamily.Serif, FontFamily.Serif,
        FontFamily.SansSerif, FontFamily.Serif,
    )
    /**
     * Supplies defaultFonts to any read with no font provider above it.
     */
    val localFonts = staticCompositionLocalOf { defaultFonts }
}

/** Recomposes AppThemeTokens.CompositionLocalProvider. */
class ThemeRecomposer(private val content: Function2<*, *, *>, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored. The stored changed mask is reused with its lowest bit set
     * and passed through updateChangedFlags, so every restart repeats the original provider call.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppThemeTokens.CompositionLocalProvider(content, composer, updateChangedFlags(changed or 1))
}
