package app.sync2

import kotlinx.coroutines.CoroutineScope

/** Loads the list from the remote source and stores it locally. */
internal fun SyncStore.fetchAndSave(): suspend CoroutineScope.() -> Unit = {
    val list = remote.fetchAll()
    local.saveAll(list)
}
