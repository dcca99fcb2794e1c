/*
 * Gives short-named access to Compose's updateChangedFlags, which the file-wide suppression lets
 * this code reach although the runtime hides it, and a text-button toggle drawn within the
 * composer passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8's short names of the Compose runtime's recompose-scope functions, joined once here.
package i7

import Z.call
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.Icon

/** RecomposeScopeImplKt, the restart blocks' `i7.d_2.q(changed or 1)` */
object d_2 {
    /** updateChangedFlags */
    @JvmStatic fun q(flags: Int) = updateChangedFlags(flags)
}

/** The kit's see-more toggle, in its compiled shape: [collapsedText] with [icon], or [expandedText] while [expanded]; a tap runs [onToggle]. */
object a_2 {
    @Suppress("UNUSED_PARAMETER")
    fun d(
        collapsedText: String, expandedText: String, expanded: Boolean, onToggle: () -> Unit, modifier: Modifier?, icon: Icon?, x6: Boolean, x7: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // The icon shows only while collapsed and only when non-null, padded 4 dp from the label;
        // a null modifier falls back to the plain Modifier.
        TextButton(onToggle, modifier ?: Modifier) { if (!expanded && icon != null) icons.IconShape(icon, Modifier.padding(end = 4.dp)); Text(if (expanded) expandedText else collapsedText) }
    }
}
