/*
 * Streams an HTTP response body into the given file: invoke reads the body as a byte channel,
 * drains it up to 8192 bytes at a time and appends each chunk while logging progress.
 */
package health.document

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentLength
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.*
import io.ktor.utils.io.readRemaining
import timber.log.Timber
import java.io.File

class FileDownloader(
    private val file: File
) {

    suspend operator fun invoke(response: HttpResponse) {
        val channel: ByteReadChannel = response.body()
        // copy the body into the file chunk by chunk until the channel is drained
        while (!channel.isClosedForRead) {
            val packet = channel.readRemaining(8192L)
            while (!packet.isEmpty) {
                val bytes = packet.readBytes()
                // Appends rather than overwrites, so any bytes already in the file stay ahead of
                // the download.
                file.appendBytes(bytes)
                Timber.d("Received ${file.length()} bytes from ${response.contentLength()}")
            }
        }
        Timber.d("A file saved to ${file.path}")
    }
}
