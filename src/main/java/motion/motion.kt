@file:Suppress("UNCHECKED_CAST")

// Compose animation-core (androidx.compose.animation.core) under the names the decompiled lambdas give it, joined once here.
package motion

import Z.call
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

/** AnimateAsStateKt */
object AnimateAsState {
    /** animateFloatAsState(targetValue, animationSpec, label) */
    fun animateFloatAsState(target: Float, spec: Any, label: String, composer: Composer, changed: Int, defaults: Int) =
        composer.call { animateFloatAsState(target, spec as AnimationSpec<Float>, label = label) }
}

/** AnimationSpecKt */
object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing); a null easing keeps the default */
    fun tween(duration: Int, delay: Int, easing: Easing?, defaults: Int) = tween<Float>(duration, delay, easing ?: FastOutSlowInEasing)
}
