/*
 * Runs the node's releaseHeld, emitting a hover exit for any held enter and clearing it.
 */
package app.compose.lambdas

class RetryHeldJob(private val owner: PressGestureNode) {
    suspend fun run() { owner.releaseHeld() }
}
