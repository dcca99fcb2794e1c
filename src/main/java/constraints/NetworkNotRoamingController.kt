package constraints

import androidx.work.Logger
import model.LoadSuspendLambda
import state.TrackerState
import trackers.ConstraintTracker

class NetworkNotRoamingController(tracker: ConstraintTracker<TrackerState?>) :
    ConstraintController<TrackerState?>(tracker) {
    override val priority: Int
        get() = 7

    /**
     * Only work whose network type is 4 is checked by this controller.
     */
    override fun hasConstraint(workSpec: LoadSuspendLambda): Boolean {
        return workSpec.constraints.networkType == 4
    }

    /**
     * A null state throws here. Work is blocked unless the network is connected and not roaming.
     */
    override fun isConstrained(value: TrackerState?): Boolean {
        return !value!!.isConnected
                || !value.isNotRoaming
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
