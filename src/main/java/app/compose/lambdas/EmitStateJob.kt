package app.compose.lambdas

import androidx.compose.foundation.interaction.PressInteraction

class EmitStateJob(private val owner: PdfViewState, private val request: PressInteraction.Press) {
    /**
     * Wraps the press in a PressInteraction.Cancel before sending it to the same queue.
     */
    suspend fun run() = owner.queue.emit(PressInteraction.Cancel(request))
}
