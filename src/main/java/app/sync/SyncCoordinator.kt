/*
 * Exposes the sync client typed as Any, so a caller has to cast it before use.
 */
package app.sync

/** Holds the client that syncs the user's data. */
interface SyncCoordinator {
    val client: Any
}
