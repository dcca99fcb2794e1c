/*
 * Saves a parameter map, keyed by app version, through a BitmapStore's SyncStore.
 */
package app.repository

import app.dispatch2.BitmapStore
import app.sync2.saveMap
import app.sync2.SyncStore
import kotlinx.coroutines.withContext

suspend fun BitmapStore.saveMap(appVersion: Int, params: Map<String, Any?>) {
    // The store must be a SyncStore, or the cast throws.
    val syncStore = store as SyncStore
    // The save runs on that store's dispatcher.
    withContext(syncStore.dispatcher, syncStore.saveMap(appVersion, params))
}
