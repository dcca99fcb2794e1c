package app.runtime

import coroutines.CoroutineLauncher
import pointer.PointerScope
import selection.SourceStore
import selection.StoreUpdate

/** Runs [StoreUpdate] with the flag set for this pointer scope and [block] inside a new coroutine scope. */
public suspend fun PointerScope.runSuspendFlag(block: SourceStore) {
    // The final true selects the flag-set variant of StoreUpdate; the null slot is filled when the
    // scope runs.
    CoroutineLauncher.withScope(StoreUpdate(this, block, null, true))
}
