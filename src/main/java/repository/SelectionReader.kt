/*
 * The stored selection flow is reached through a chain: reader, then store, then preferences, then
 * selection.
 */
package repository

import kotlinx.coroutines.flow.Flow

/** Reads the stored selection (written from DataHolder.addUserId's calls). */
interface SelectionReader {
    val store: Store

    interface Store {
        val preferences: Preferences
    }

    interface Preferences {
        val selection: Flow<*>
    }
}
