package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import icons.Icon

/** [icon]'s glyph at [size] in [tint] (app.ui.components.AppIcon), as the plan section's error message calls it. */
@Composable
fun AppIcon(icon: Icon, modifier: Modifier = Modifier, size: TextUnit, tint: Color) = app.ui.components.AppIcon(icon, modifier, size, tint)
