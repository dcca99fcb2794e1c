/*
 * Limits concurrency on top of another dispatcher. Each dispatched block is queued, and a worker
 * is sent to the underlying dispatcher only while fewer than parallelism workers are running. Each
 * worker keeps polling the queue, so with parallelism 2 and five blocks dispatched at once, only
 * two workers are sent down and they share all five.
 */
package dispatching

import app.coroutines.ContextDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs its blocks on [dispatcher], at most [parallelism] at a time; the others wait in a queue and
 * run in the order they came.
 */
class LimitedContextDispatcher(
    private val dispatcher: ContextDispatcher,
    private val parallelism: Int,
) : ContextDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val runningWorkers = AtomicInteger()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (tryAllocateWorker()) dispatcher.dispatch(context, Worker())
    }

    /**
     * Resumptions are routed through dispatch, so resumed coroutines also count against the limit.
     */
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        object : Continuation<T> {
            override val context: CoroutineContext get() = continuation.context
            override fun resumeWith(result: Result<T>) =
                dispatch(context, Runnable { continuation.resumeWith(result) })
        }

    private fun tryAllocateWorker(): Boolean {
        while (true) {
            val running = runningWorkers.get()
            if (running >= parallelism) return false
            // compareAndSet fails if another thread changed the count in between, and the loop
            // then rereads it, so the count never exceeds parallelism.
            if (runningWorkers.compareAndSet(running, running + 1)) return true
        }
    }

    /** Drains the queue; a block queued while the worker gives up its slot starts a new worker. */
    private inner class Worker : Runnable {
        override fun run() {
            while (true) {
                val block = queue.poll()
                if (block != null) {
                    block.run()
                    continue
                }
                // The slot is given up first and the queue checked afterwards; otherwise a block
                // queued after the last poll but before the decrement would be left with no worker
                // to run it.
                runningWorkers.decrementAndGet()
                if (queue.isEmpty() || !tryAllocateWorker()) return
            }
        }
    }
}
