/*
 * Saves a parameter map for a content id through a DataHolder's SyncStore.
 */
package app.repository

import app.dispatch2.DataHolder
import app.sync2.saveMap
import app.sync2.SyncStore
import kotlinx.coroutines.withContext

suspend fun DataHolder.sendRequest(contentId: Int, params: Map<String, Any?>) {
    // The primary store must be a SyncStore, or the cast throws.
    val syncStore = primaryStore as SyncStore
    // The content id takes saveMap's first argument.
    withContext(syncStore.dispatcher, syncStore.saveMap(contentId, params))
}
