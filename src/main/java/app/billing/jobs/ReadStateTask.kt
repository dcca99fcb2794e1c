package app.billing.jobs

import kotlinx.coroutines.flow.first

/** Returns the first value of the bridge store's state flow. */
internal suspend fun SyncContext.ReadStateTask() =
    sdkBridge.store.stateFlow.first()
