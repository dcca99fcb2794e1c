package constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

/**
 * Checks one kind of work constraint against the state reported by its [ConstraintTracker].
 */
abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) {

    /**
     * @return Priority Value
     */
    abstract val priority: Int

    /**
     * @param workSpec The [WorkSpec] to check for.
     *
     * @return `true` if the controller is affected by it's constraints.
     */
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /**
     * @param value The value of the constraint.
     *
     * @return `true` if the `value` violates the contract.
     */
    abstract fun isConstrained(value: T): Boolean
}
