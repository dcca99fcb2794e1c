package constraints

import androidx.work.Logger
import model.LoadSuspendLambda
import state.TrackerState
import trackers.ConstraintTracker

class NetworkMeteredController(tracker: ConstraintTracker<TrackerState?>) :
    ConstraintController<TrackerState?>(tracker) {
    override val priority: Int
        get() = 7

    /**
     * Only work whose network type is 5 is checked by this controller.
     */
    override fun hasConstraint(workSpec: LoadSuspendLambda): Boolean {
        return workSpec.constraints.networkType == 5
    }

    /**
     * A null state throws here. Work is blocked unless the network is connected and metered.
     */
    override fun isConstrained(value: TrackerState?): Boolean {
        return !value!!.isConnected
                || !value.isMetered
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
