package app.runtime

import coroutines.CoroutineLauncher
import pointer.PointerScope
import selection.SourceStore
import selection.StoreUpdate

/** Runs [StoreUpdate] with the flag cleared for this pointer scope and [block] inside a new coroutine scope. */
public suspend fun PointerScope.runSuspendFlagFalse(block: SourceStore) {
    // The final false selects the flag-cleared variant of StoreUpdate; otherwise identical to
    // runSuspendFlag.
    CoroutineLauncher.withScope(StoreUpdate(this, block, null, false))
}
