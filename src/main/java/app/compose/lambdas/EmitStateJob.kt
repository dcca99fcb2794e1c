package app.compose.lambdas

import app.flow.CancelRequest
import app.flow.RequestToken

class EmitStateJob(private val owner: PdfViewState, private val request: RequestToken) {
    /**
     * Wraps the token in a CancelRequest before sending it to the same queue.
     */
    suspend fun run() = owner.queue.send(CancelRequest(request))
}
