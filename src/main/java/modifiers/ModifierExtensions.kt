package modifiers

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

object ModifierExtensions {
    /** Keeps [modifier]'s content clear of the system bars and the keyboard. */
    fun withInsets(modifier: Modifier) = modifier.safeDrawingPadding()
}
