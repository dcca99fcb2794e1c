/*
 * Wraps a state object as a suspend lambda that calls b on it and ignores the scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.longevity

import kotlinx.coroutines.CoroutineScope
import W.X0_2
import W.b

class AwaitStateLambda(val state: X0_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.b()
    }
}
