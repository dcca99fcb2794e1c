/*
 * A repository exposes one remote part. That part carries the dispatcher to refresh on, a flow of
 * its items and the suspend refresh itself.
 */
package repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** A repository of items over a remote source (written from DataHolder.refreshUntilAvailable's calls). */
interface ItemsRepository {
    val remote: Remote

    interface Remote {
        val dispatcher: CoroutineDispatcher
        val items: Flow<*>

        suspend fun refresh()
    }
}
