package app.sync2

import kotlinx.coroutines.CoroutineScope

/** Sends the given values to the remote API under the given code. */
internal fun SyncStore.saveMap(code: Int, values: Map<String, Any?>): suspend CoroutineScope.() -> Unit = {
    remote.api.save(code, values)
}
