/*
 * Checks the not-roaming network requirement of work against the NetworkState reported by its
 * tracker, at priority 7.
 */
package constraints

import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState?>) :
    ConstraintController<NetworkState?>(tracker) {
    override val priority: Int
        get() = 7

    /**
     * Only work that requires a not-roaming network is checked by this controller.
     */
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    /**
     * Work is held back while the network is disconnected or roaming, so only a connected,
     * not-roaming state passes; a null state makes the non-null assertion throw a
     * NullPointerException.
     */
    override fun isConstrained(value: NetworkState?): Boolean {
        return !value!!.isConnected
                || !value.isNotRoaming
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
