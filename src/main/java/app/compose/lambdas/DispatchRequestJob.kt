package app.compose.lambdas

import androidx.compose.foundation.interaction.PressInteraction

class DispatchRequestJob(private val owner: PdfViewState, private val request: PressInteraction.Press) {
    /**
     * Sends the press unchanged to the owner's queue, unlike EmitStateJob, which wraps it.
     */
    suspend fun run() = owner.queue.emit(request)
}
