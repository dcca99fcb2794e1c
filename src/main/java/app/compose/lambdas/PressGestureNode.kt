package app.compose.lambdas

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

/**
 * Keeps at most one held request while the pointer is inside the node, so repeated acquires or
 * releases do nothing.
 */
class PressGestureNode : Modifier.Node(), PointerInputModifierNode {
    lateinit var requestQueue: MutableInteractionSource
    var heldRequest: HoverInteraction.Enter? = null

    override fun onDetach() { releasePending() }
    override fun onCancelPointerInput() { releasePending() }

    suspend fun acquireHeld() {
        // Emits before storing, so heldRequest is set only after emit returns; if emit throws, it
        // stays null.
        if (heldRequest == null) HoverInteraction.Enter().let { requestQueue.emit(it); heldRequest = it }
    }

    suspend fun releaseHeld() {
        heldRequest?.let { requestQueue.emit(HoverInteraction.Exit(it)); heldRequest = null }
    }

    // Non-suspending release used when the node goes away or input is cancelled
    fun releasePending() {
        // Uses tryEmit because onDetach and onCancelPointerInput cannot suspend; the field is
        // cleared whatever tryEmit does.
        heldRequest?.let { requestQueue.tryEmit(HoverInteraction.Exit(it)); heldRequest = null }
    }

    override fun onPointerEvent(event: PointerEvent, pass: PointerEventPass, size: IntSize) {
        // Only the Main pass reacts, so each event launches at most one job.
        if (pass != PointerEventPass.Main) return
        val pressed = event.type
        when {
            // Enter acquires and Exit releases; every other event type is ignored.
            pressed == PointerEventType.Enter -> coroutineScope.launch { acquireHeld() }
            pressed == PointerEventType.Exit -> coroutineScope.launch { releaseHeld() }
        }
    }
}
