package app.runtime

import coroutines.CoroutineLauncher
import pointer.PointerScope
import selection.SourceStore
import selection.SuspendStore

/** Runs the [SuspendStore] block for this pointer scope and [block] inside a new coroutine scope. */
public suspend fun PointerScope.runSuspend(block: SourceStore) {
    // The null third argument leaves the store's continuation slot empty for the launcher to fill.
    CoroutineLauncher.withScope(SuspendStore(this, block, null))
}
