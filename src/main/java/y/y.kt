/*
 * Wraps two Compose fade animations and one composition step. The unchecked casts let callers pass
 * the animation spec and the content lambda as Any.
 */
@file:Suppress("UNCHECKED_CAST")

// R8's short names of Compose animation (androidx.compose.animation) and an outlined layout step, joined once here.
package y

import Z.asLambda
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer

/** R8's outlined step of a layout node */
object l {
    /** the node's materialized modifier content(updater, composer, changed), then startReplaceableGroup(key) */
    fun b(changed: Int, content: Any, updater: Any, composer: Composer, key: Int) {
        // The content lambda runs before the replaceable group opens, so what it emits lands
        // outside that group. The caller has to end the group this step starts.
        content.asLambda<(Any, Composer, Int) -> Unit>()(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}

/** EnterExitTransitionKt */
object x_2 {
    /** fadeIn(animationSpec) */
    fun e(spec: Any, mask: Int) = fadeIn(spec as FiniteAnimationSpec<Float>)
    /** fadeOut(animationSpec) */
    fun f(spec: Any, mask: Int) = fadeOut(spec as FiniteAnimationSpec<Float>)
}
