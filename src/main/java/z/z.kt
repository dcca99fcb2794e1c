// R8's short names of Compose animation-core (androidx.compose.animation.core), joined once here.
package z

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** AnimationSpecKt */
object e_2 {
    /** tween(durationMillis, delayMillis, easing) */
    fun s(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int) =
        tween<Float>(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)
}
