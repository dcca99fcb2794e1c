// R8's short names of Compose foundation's interactions (androidx.compose.foundation.interaction), joined once here.
package D

import androidx.compose.foundation.interaction.MutableInteractionSource

/** MutableInteractionSource */
typealias l = MutableInteractionSource
