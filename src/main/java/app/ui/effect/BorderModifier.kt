package app.ui.effect

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.border.themedBorder
import app.fenlerex.ui.AppThemeTokens
import app.ui.theme.Dimens

/**
 * Adds a themed border to the composable.
 *
 * Uses the theme's border color and the scaled 12 and 9 dimensions from [Dimens].
 *
 * @param borderWidth Stroke width of the border.
 * @see AppThemeTokens
 */
fun Modifier.drawBorder(borderWidth: Float): Modifier = composed {
    // Being inside composed, the theme colour is read at each call site.
    val borderColor = AppThemeTokens.colors().border
    // The padding and the mask size come from Dimens scaling, not from borderWidth.
    val specificPadding = Dimens.scaled(12)
    val maskSize = Dimens.scaled(9)
    this.themedBorder(
        color = borderColor,
        borderWidth = borderWidth,
        padding = specificPadding,
        maskSize = maskSize,
    )
}
