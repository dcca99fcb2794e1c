package content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** The start of a layout node's content, as compiled layouts run it. */
object NodeContent {
    /** runs [materializer] on the node's [updater], then opens the content's group [key] */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(changed: Int, materializer: Any, updater: SkippableUpdater<*>, composer: Composer, key: Int) {
        (materializer as (Any?, Composer, Int) -> Unit)(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
