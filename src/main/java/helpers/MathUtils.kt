package helpers

import kotlin.coroutines.CoroutineContext

/** R8's merged helpers, written from their callers. */
object MathUtils {
    /** [first]'s elements with [second]'s added (those of [second] win), as `plus` does. */
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
