/*
 * Creates a MutableStateFlow that starts at the given value.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's state holder as R8 left it inlined in the DI (StateFlowKt.MutableStateFlow). */
object FlowFactory {
    fun <T> createState(value: T) = MutableStateFlow(value)
}
