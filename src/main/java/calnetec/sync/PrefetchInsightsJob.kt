/*
 * Sends one prefetch request for limit, wrapped in a DocumentId resource. The URL is built with
 * the format of the client's resources plugin. The repository's remote must be a RemoteDataSource.
 */
package calnetec.sync

import http.RequestMethod
import links.ResourceLinks
import navigation.LandingLongevityPlanNavigation
import app.remote.RemoteDataSource
import request.RequestBuilder
import app.network.resources.DocumentId
import app.network.resources.DocumentIdSerializer
import statement.RequestStatement

class PrefetchInsightsJob(
    private val repository: PageRepository,
    private val limit: Int,
) {
    suspend fun run() {
        val remoteDataSource = repository.api.remote as RemoteDataSource
        // The client is fetched once and shared by the plugin lookup and the statement.
        val client = remoteDataSource.client()
        val resource = DocumentId(limit)
        val plugin = LandingLongevityPlanNavigation.resourcesPlugin(client)
        val builder = RequestBuilder()
        // Writes the resource into the request URL, then sends the request; the response is not used.
        ResourceLinks.encode(plugin.format, DocumentIdSerializer, resource, builder.url)
        builder.setMethod(RequestMethod.PREFETCH)
        RequestStatement(builder, client).execute()
    }
}
