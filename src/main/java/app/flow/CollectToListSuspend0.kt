/*
 * Collects the flow, appending each value to a list and publishing a fresh read-only snapshot to
 * the state after every emission.
 */
package app.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

class CollectToListSuspend0(
    private val f: Flow<Any?>,
    private val s: MutableState<Any?>,
) {
	suspend fun collectToList() {
		val l = ArrayList<Any?>()
		f.collect { v ->
			l.add(v)
			s.value = l.toList()
		}
	}
}
