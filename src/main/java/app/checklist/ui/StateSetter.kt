/*
 * Writes into a MutableState from a one-argument callback, with kind choosing whether the argument
 * itself or a fixed Boolean is stored.
 */
package app.checklist.ui

import androidx.compose.runtime.MutableState
import survey2.animationDuration

/**
 * Writes into [stateHolder]: the received value, or a fixed flag when used as a completion handler.
 */
class StateSetter(
    val stateHolder: MutableState<*>,
    val kind: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val target = stateHolder as MutableState<Any?>
        // Kinds 0 and 1 store the argument as an Int, kind 2 as a String, and kind 9 and any
        // unlisted kind as a Boolean. A null or wrong-typed argument fails the cast; for example,
        // kind 0 called with 7 sets the state to 7. Kinds 3 to 8 and 11 accept a nullable
        // Throwable and store true for 3 and false for the rest. Kind 10 stores true for any
        // non-null argument.
        when (this.kind) {
            0 -> target.value = value as Int
            1 -> target.value = value as Int
            2 -> target.value = value as String
            3 -> {
                val t = value as Throwable?
                target.value = true
            }
            4 -> {
                val t = value as Throwable?
                target.value = false
            }
            5 -> {
                val t = value as Throwable?
                animationDuration
                target.value = false
            }
            6, 7, 8 -> {
                val t = value as Throwable?
                target.value = false
            }
            9 -> {
                val t = value as Boolean
                target.value = t
            }
            10 -> {
                val t = value as Any
                target.value = true
            }
            11 -> {
                val t = value as Throwable?
                target.value = false
            }
            else -> {
                val t = value as Boolean
                target.value = t
            }
        }
    }
}
