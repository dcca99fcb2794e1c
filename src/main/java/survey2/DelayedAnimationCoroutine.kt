/*
 * Waits 0.75 seconds in the caller's coroutine, then starts a separate coroutine in scope that
 * springs the animatable to 1f, so the function returns without waiting for the animation.
 */
package survey2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

suspend fun delayedAnimationCoroutine(
    scope: CoroutineScope,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    delay(0.75.seconds)
    scope.launch {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        )
    }
}
