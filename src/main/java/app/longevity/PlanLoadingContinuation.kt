/*
 * A suspend function object that ignores the scope it receives and only awaits the holder's load.
 */
package app.longevity

import kotlinx.coroutines.CoroutineScope
import state.StateHolder

internal class PlanLoadingContinuation(private val loader: StateHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
