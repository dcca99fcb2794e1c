package app.compose.lambdas

import app.flow.RequestToken

class DispatchRequestJob(private val owner: PdfViewState, private val request: RequestToken) {
    /**
     * Sends the token unchanged to the owner's queue, unlike EmitStateJob, which wraps it.
     */
    suspend fun run() = owner.queue.send(request)
}
