/*
 * A coroutine body that, when launched, only calls show() on the held StateHolder.
 */
package evaluation

import kotlinx.coroutines.CoroutineScope
import state.StateHolder

class ScreenEffectCoroutine(private val sharedFlow: StateHolder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sharedFlow.show()
    }
}
