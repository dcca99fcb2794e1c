package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import icons.Icon

/** [icon]'s glyph at [size] in [tint] (iconview.AppIcon), as the recommendation's loading and next-button contents call it. */
@Composable
fun AppIcon(icon: Icon, modifier: Modifier, size: TextUnit, tint: Color) = iconview.AppIcon(icon, modifier, size, tint, null, TextAlign.Unspecified)
