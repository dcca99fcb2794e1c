/*
 * Implements the sync store's local side by handing each received list to the store reader's save,
 * on the given dispatcher.
 */
package cache

import app.sync2.SyncStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import source.StoreReader

/** The plan store's local side: the list replaces the stored plan, on [dispatcher]. */
class LocalDataSource(val reader: StoreReader, val dispatcher: CoroutineDispatcher) : SyncStore.Local {
    override suspend fun saveAll(items: List<Any?>) = withContext(dispatcher) { reader.save(items) }
}
