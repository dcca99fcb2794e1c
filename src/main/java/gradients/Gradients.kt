package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** [colors] top to bottom. */
fun gradientBrush(colors: List<Color>): Brush = Brush.verticalGradient(colors)
