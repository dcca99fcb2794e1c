/*
 * Draws a small circle or square bullet, sized from a text unit so it follows font settings,
 * either filled or outlined.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import shapes.IconShape
import styles.FillStyle

/** A [shape] [size] wide in [color], filled or outlined as [style] says (the credentials screen's bullet). */
@Composable
fun ShapeIcon(shape: IconShape, modifier: Modifier, size: TextUnit, color: Color, style: FillStyle) {
    // Any shape other than Circle is drawn square.
    val outline = if (shape == IconShape.Circle) CircleShape else RectangleShape
    // Converts through the current density, so the size follows the font scale: 8.sp at scale 1.5
    // becomes 12.dp.
    val sized = modifier.size(with(LocalDensity.current) { size.toDp() })
    // Every style other than Solid gets a 1 dp outline in the color with no fill.
    Box(if (style == FillStyle.Solid) sized.background(color, outline) else sized.border(1.dp, color, outline))
}
