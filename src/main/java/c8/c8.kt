// R8's short name of Compose's flow collection (androidx.compose.runtime.SnapshotStateKt), joined once here.
package c8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** StateFlow.collectAsState */
@Composable
fun <T> collectState(flow: StateFlow<T>) = flow.collectAsState()
