/*
 * Uploads one file under a key through the repository's remote, which must be a RemoteDataSource
 * or the cast throws.
 */
package calnetec.sync

import app.remote.RemoteDataSource
import java.io.File

class CopyFileJob(
    private val repository: PageRepository,
    private val key: String,
    private val file: File,
) {
    suspend fun run() {
        val remoteDataSource = repository.api.remote as RemoteDataSource
        remoteDataSource.uploadHealthDocument(key, file)
    }
}
