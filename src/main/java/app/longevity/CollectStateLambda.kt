package app.longevity

import kotlinx.coroutines.CoroutineScope
import W.X0_2

class CollectStateLambda(val state: X0_2) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until state.b() returns; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.b()
    }
}
