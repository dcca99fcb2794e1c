/*
 * Copies an HTTP response body into a file and reports progress to a flow collector. Each chunk is
 * appended, then a Loading state with the percentage written so far is emitted; once the body is
 * exhausted, the status decides between a final Error or Success carrying the file path.
 */
package app.network.user

import timber.log.Timber
import app.model.Loading
import app.model.ModelLoadingState
import app.model.Success
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.exhausted
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.io.readByteArray
import java.io.File

internal class DownloadProgressCollector(
    private val file: File,
    private val collector: FlowCollector<ModelLoadingState>,
) {

    suspend fun collect(scope: HttpResponse) {
        val channel: ByteReadChannel = scope.body()

        while (!channel.exhausted()) {
            // Reads at most DEFAULT_BUFFER_SIZE bytes per pass, and the inner loop drains that
            // packet.
            val chunk = channel.readRemaining(DEFAULT_BUFFER_SIZE.toLong())
            while (!chunk.exhausted()) {
                val bytes = chunk.readByteArray()
                file.appendBytes(bytes)

                // An unknown content length falls back to -1
                val progressValue = file
                    .length()
                    .toFloat()
                    .div(scope.contentLength() ?: -1L)
                    .times(100)

                Timber.d("Received ${file.length()} bytes from ${scope.contentLength()}. Progress: $progressValue")

                // Progress is file length over content length times 100, so 4096 of 8192 bytes
                // gives 50; without a length the value turns negative.
                collector.emit(
                    value = Loading(progressValue)
                )
            }

            Timber.d("A file saved to ${file.path}")
        }

        // The status is checked only after the whole body has been written.
        if (scope.status != HttpStatusCode.OK) {
            collector.emit(value = ModelLoadingState.Error)
            return
        }

        collector.emit(value = Success(filePath = file.path))
    }
}
