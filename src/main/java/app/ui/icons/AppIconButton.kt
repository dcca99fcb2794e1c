package app.ui.icons

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit

/** The app's icons (icons.Icon) */
typealias AppIcon = icons.Icon

/** [icon]'s glyph in [tint], [size] high, that runs [onClick]. */
@Composable
fun AppIconButton(icon: AppIcon, onClick: () -> Unit, modifier: Modifier, size: TextUnit = TextUnit.Unspecified, tint: Color = Color.Unspecified) =
    Text(icon.glyph, modifier.semantics { contentDescription = icon.name }.clickable(onClick = onClick), tint, size)
