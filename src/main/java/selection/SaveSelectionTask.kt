/*
 * Wraps saving a set of ids as a suspend block over a coroutine scope, so a coroutine launcher can
 * run it directly.
 */
package selection

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Saves [ids] through [store] (run on its dispatcher). */
class SaveSelectionTask(private val store: SelectionStore, private val ids: Set<Int>, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.saveSelection(ids)
}
