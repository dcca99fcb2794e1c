/*
 * Turns a StateFlow into Compose State for callers that pass an explicit Composer, collecting it
 * inside composer.call.
 */
package state

import Z.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

object StateCollectors {
    /** [flow].collectAsState() */
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = composer.call { flow.collectAsState() }
}
