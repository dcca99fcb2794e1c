/*
 * Pairs the suspend save of an id set with the dispatcher to run it on.
 */
package selection

import kotlinx.coroutines.CoroutineDispatcher

/** Saves the selected ids (written from DataHolder.addUserId's calls). */
interface SelectionStore {
    val dispatcher: CoroutineDispatcher

    suspend fun saveSelection(ids: Set<Int>)
}
