/*
 * Adds short-named extensions over Compose's Arrangement and Alignment and over the app's theme,
 * so button code can read a centring arrangement, a vertical alignment, the theme's colours and
 * per-size padding. Each member only forwards to an existing value, so changing a colour mapping
 * changes every button or chip that reads it. contentPadding gives Small 12 by 4 dp and every
 * other size 24 by 8 dp.
 */
package app.navigation.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens
import app.survey3.ButtonSize
import theme.AppColors
import theme.appColors

// The kit's names as DocumentViewNavigation's buttons read them.

/** Arrangement.Center (R8's Arrangement.e) */
val Arrangement.e: Arrangement.HorizontalOrVertical get() = Arrangement.Center

/** Alignment.CenterVertically (R8's Alignment.J) */
val Alignment.Companion.J: Alignment.Vertical get() = Alignment.CenterVertically

/** The theme's colours, read in composition (the kit's getAppColors takes the composer). */
@Composable
fun AppThemeTokens.getAppColors(): AppColors = appColors()

/** A button's fill: the accent; its content on it: the background; a chip's fill: the card. */
val AppColors.buttonColor: Color get() = accentColor
/**
 * Content on a button uses the background colour, the reverse of buttonColor's accent.
 */
val AppColors.buttonContentColor: Color get() = backgroundColor
val AppColors.chipColor: Color get() = cardColor

/** The padding inside a button of this size. */
fun ButtonSize.contentPadding(): PaddingValues =
    if (this == ButtonSize.Small) PaddingValues(horizontal = 12.dp, vertical = 4.dp) else PaddingValues(horizontal = 24.dp, vertical = 8.dp)
