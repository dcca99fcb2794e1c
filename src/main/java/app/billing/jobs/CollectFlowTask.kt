/*
 * Builds a request whose URL is written from a new Recorder through CountersStub in the client's
 * route format, sets its method, and executes it on the session's client.
 */
package app.billing.jobs

import app.http.ClientRoutes
import app.http.call.PreparedRequest
import app.http.links.CountersLink
import app.http.method.RequestMethod
import app.http.request.RequestBuilder
import app.longevity.CountersStub
import app.longevity.Recorder

/** Builds a [Recorder] request on the session's client and executes it. */
internal suspend fun SyncContext.CollectFlowTask() {
    val client = appContext.session.B()
    val recorder = Recorder()
    val routes = ClientRoutes.routesOf(client)
    val request = RequestBuilder()
    // Fills request.url in place, before the PreparedRequest that sends it is built.
    CountersLink.writeLink(routes.format, CountersStub, recorder, request.url)
    request.setMethod(RequestMethod.DeliverSinkRequest)
    PreparedRequest(request, client).execute()
}
