/*
 * Sends a default-constructed FlushRequest on the session's client, then runs launchSync. The
 * request is encoded the way CollectFlowTask does it, with FlushRequestSerializer and the flush
 * method.
 */
package app.billing.jobs

import app.http.ClientRoutes
import app.http.call.PreparedRequest
import app.http.links.CountersLink
import app.http.method.RequestMethod
import app.http.request.RequestBuilder
import app.longevity.FlushRequest
import app.longevity.FlushRequestSerializer

/** Builds a [FlushRequest] request on the session's client, executes it, then runs [launchSync]. */
internal suspend fun SyncContext.FlushQueueTask() {
    val client = appContext.session.B()
    val flushRequest = FlushRequest()
    val routes = ClientRoutes.routesOf(client)
    val request = RequestBuilder()
    CountersLink.writeLink(routes.format, FlushRequestSerializer, flushRequest, request.url)
    request.setMethod(RequestMethod.FlushQueueRequest)
    PreparedRequest(request, client).execute()
    // Reached only after execute returns; if execute throws, no sync runs.
    launchSync()
}
