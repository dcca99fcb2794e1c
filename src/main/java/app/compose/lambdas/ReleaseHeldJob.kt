/*
 * Runs the node's acquireHeld, emitting a hover enter unless one is already held.
 */
package app.compose.lambdas

class ReleaseHeldJob(private val owner: PressGestureNode) {
    suspend fun run() { owner.acquireHeld() }
}
