/*
 * A contract for syncing one data set, named by a string, from a coroutine.
 */
package app.sync

/** Syncs the named data set with the server. */
interface SyncClient {
    suspend fun sync(name: String)
}
