/*
 * Joins coroutine contexts and checks provided values for null. In a context plus, the right-hand
 * element wins when both sides hold the same key.
 */
package helpers

import kotlin.coroutines.CoroutineContext

/** R8's merged helpers, written from their callers. */
object MathUtils {
    /** [first]'s elements with [second]'s added (those of [second] win), as `plus` does. */
    /** [context] with [handler] added: a view model's launch context whose failures reach its handler. */
    fun withHandler(handler: CoroutineContext, context: CoroutineContext): CoroutineContext = context + handler

    /**
     * For example, a first context on Dispatchers.IO plus a second on Dispatchers.Main gives a
     * context that runs on Main.
     */
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    /** Dagger's null check of a provided value (Preconditions.checkNotNullFromProvides). */
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
