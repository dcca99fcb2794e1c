package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import icons.Icon

/** [icon]'s glyph at [size] in [tint], as the recommendation's loading and next-button contents call it. */
@Composable
fun AppIcon(icon: Icon, modifier: Modifier, size: TextUnit, tint: Color) = Text(icon.glyph, modifier, tint, size)
