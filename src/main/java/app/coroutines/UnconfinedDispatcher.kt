/*
 * A dispatcher that never switches threads.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs every block in place, in the thread that dispatches it; continuations resume where they
 * are resumed.
 */
object UnconfinedDispatcher : ContextDispatcher() {
    /**
     * Returning false tells coroutines to resume in the calling thread without going through
     * dispatch; if dispatch is called anyway, it runs the block at once.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = false

    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = continuation

    override fun toString(): String = "Dispatchers.Unconfined"
}
