/*
 * Starts a layout node's content by running the materializer on the node's updater and then
 * opening a replaceable group that the caller must close after emitting the content.
 */
package content

import Z.asLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** The start of a layout node's content, as compiled layouts run it. */
object NodeContent {
    /** runs [materializer] on the node's [updater], then opens the content's group [key] */
    fun renderContent(changed: Int, materializer: Any, updater: SkippableUpdater<*>, composer: Composer, key: Int) {
        materializer.asLambda<(Any?, Composer, Int) -> Unit>()(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
