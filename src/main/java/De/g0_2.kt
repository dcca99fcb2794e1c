/*
 * Suspends until the flow's first value, then returns it.
 */
package De

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** R8's name for kotlinx.coroutines.flow.FlowKt's operators: m = first. */
object g0_2 {
    /**
     * An empty flow throws NoSuchElementException.
     */
    suspend fun <T> m(flow: Flow<T>): T = flow.first()
}
