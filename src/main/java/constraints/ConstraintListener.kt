/*
 * Connects a work constraint tracker to a coroutine channel: each value the tracker reports
 * becomes a constraints state and is offered to the producer scope.
 */
package constraints

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends each value the tracker reports to [scope] as met or, with the controller's priority as the
 * reason, not met.
 */
class ConstraintListener<T>(
    private val controller: ConstraintController<T>,
    private val scope: ProducerScope<Any?>,
) : androidx.work.impl.constraints.ConstraintListener<T> {
    override fun onConstraintChanged(newValue: T) {
        // A constrained value means the constraint is not met, so the true branch builds
        // ConstraintsNotMet.
        val state = if (controller.isConstrained(newValue)) {
            ConstraintsState.ConstraintsNotMet(controller.priority)
        } else {
            ConstraintsState.ConstraintsMet
        }
        // trySend never suspends, and a state the channel cannot take is dropped.
        scope.channel.trySend(state)
    }
}
