package app.billing.jobs

import java.io.File

/** Passes [path] to the app's session. */
internal suspend fun SyncContext.UploadFileTask(path: File) {
    // The file is passed straight through with no existence check here.
    appContext.session.g0(path)
}
