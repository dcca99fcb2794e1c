/*
 * Composable icon buttons that draw an app icon as a word glyph, make it clickable under an
 * accessibility label, and fade it to 30% alpha when it can't be pressed. IconButton takes
 * Compose's composer parameters explicitly, while FeedbackIconButton is an ordinary composable
 * that also refuses clicks while loading.
 */
package buttons

import Z.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.IconStyle
import icons.AppIcon

object IconButtons {
    /** [icon] in [tint] that runs [onClick]; a disabled one is faded and takes no click. */
    fun IconButton(
        icon: AppIcon, onClick: () -> Unit, modifier: Modifier?, size: Long, tint: Color, style: IconStyle?, enabled: Boolean,
        selected: Boolean, label: String?, background: Long, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // A null label falls back to the icon's name, and the glyph draws at a fixed 20 sp.
        // Because padding follows clickable, the 8 dp ring lies inside the touch area.
        icons.IconWord(
            icon,
            (modifier ?: Modifier).semantics { contentDescription = label ?: icon.name }.clickable(enabled, onClick = onClick).padding(8.dp),
            if (enabled) tint else tint.copy(alpha = 0.3f), 20.sp,
        )
    }
}

/**
 * A chat answer's thumb (ChatNavigation.HelpfulFeedback): [icon]'s shape and word (Yes, No) at [size] in [tint], named [label]; it runs [onClick]
 * unless disabled or [loading] (then faded).
 */
@androidx.compose.runtime.Composable
fun FeedbackIconButton(
    icon: AppIcon, onClick: () -> Unit, modifier: Modifier, size: androidx.compose.ui.unit.TextUnit, tint: Color, enabled: Boolean,
    label: String, loading: Boolean,
) = icons.IconWord(
    icon, modifier.semantics { contentDescription = label }.clickable(enabled && !loading, onClick = onClick),
    if (enabled && !loading) tint else tint.copy(alpha = 0.3f), size,
)
