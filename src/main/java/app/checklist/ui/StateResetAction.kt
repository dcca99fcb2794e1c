/*
 * Writes a fixed value into a shared MutableState when invoked. The kind chooses between clearing
 * it to null, setting true, setting false or flipping a Boolean. Many kinds share a branch, and
 * any kind not listed, such as 7 or 24, sets false.
 */
package app.checklist.ui

import androidx.compose.runtime.MutableState
import survey2.animationDuration

// Merge of 25 delegating lambdas.
internal class StateResetAction(
    private val stateDelegate: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val mutableState = stateDelegate
        when (kind) {
            0,
            1,
            15,
            18,
            19,
                -> {
                mutableState.value = null
            }

            2 -> {
                // Flipping needs a current Boolean, so a null or non-Boolean value makes the cast
                // throw. For example, false becomes true, and a second call returns it to false.
                mutableState.value = !(mutableState.value as Boolean)
            }

            3 -> {
                mutableState.value = true
            }

            4 -> {
                mutableState.value = false
            }

            5,
            6,
                -> {
                mutableState.value = !(mutableState.value as Boolean)
            }

            8 -> {
                val duration = animationDuration
                // Kinds 3, 8 and 23 all end with the state set to true.
                mutableState.value = true
            }

            20,
            21,
            22,
                -> {
                mutableState.value = false
            }

            23 -> {
                mutableState.value = true
            }

            else -> mutableState.value = false
        }
    }
}
