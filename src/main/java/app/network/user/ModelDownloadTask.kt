/*
 * Starts a model download by executing a GET for ModelDownloadResource and streaming the response
 * into a new temp file.
 */
package app.network.user

import app.model.ModelLoadingState
import app.network.photos.ModelDownloadResource
import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.prepareGet
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class ModelDownloadTask(private val source: HttpClient) {

    suspend fun run(
        collector: FlowCollector<ModelLoadingState>,
    ) {
        // Each run creates its own temp file, so no earlier download is appended to.
        val file = File.createTempFile("face_aging", "index")

        source
            .prepareGet(ModelDownloadResource())
            .execute { response ->
                DownloadProgressCollector(
                    file = file,
                    collector = collector
                ).collect(scope = response)
            }
    }
}
