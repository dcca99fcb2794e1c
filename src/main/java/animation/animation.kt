// Compose animation (androidx.compose.animation) and an outlined layout step under the names the decompiled lambdas give them, joined once here.
package animation

import androidx.compose.runtime.Composer

/** AnimatedVisibilityScope */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** R8's outlined step of a layout node */
object MaterializeOutline {
    /** the node's materialized modifier content(updater, composer, changed), then startReplaceableGroup(key) */
    fun materialize(changed: Int, content: Any, updater: Any, composer: Composer, key: Int) = y.l.b(changed, content, updater, composer, key)
}
