package app.sync2

import kotlinx.coroutines.CoroutineScope

/** Stores the given list in the local source. */
internal fun SyncStore.saveList(items: List<Any?>): suspend CoroutineScope.() -> Unit = {
    local.saveAll(items)
}
