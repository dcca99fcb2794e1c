@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerLoopJob(private val controller: AbstractClickableNode) {
    suspend fun run(event: PointerInputScope) {
        // The node keeps the centre of its bounds (the press position for key presses) up to date
        // from onPointerEvent; the tap and press loop runs until the scope is cancelled.
        with(controller) { event.clickPointerInput() }
    }
}
