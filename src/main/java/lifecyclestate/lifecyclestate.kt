// lifecycle-runtime-compose (androidx.lifecycle.compose) under the name the decompiled lambdas give it, joined once here.
package lifecyclestate

import Z.call
import androidx.compose.runtime.Composer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** FlowExtKt */
object SnapshotState {
    /** collectAsStateWithLifecycle() */
    fun <T> collectAsStateWithLifecycle(flow: StateFlow<T>, composer: Composer) = composer.call { flow.collectAsStateWithLifecycle() }
}
