/*
 * Checks the metered-network requirement of work against the NetworkState reported by its tracker,
 * at priority 7.
 */
package constraints

import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class NetworkMeteredController(tracker: ConstraintTracker<NetworkState?>) :
    ConstraintController<NetworkState?>(tracker) {
    override val priority: Int
        get() = 7

    /**
     * Only work that requires a metered network is checked by this controller.
     */
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    /**
     * Work is held back while the network is disconnected or unmetered, so only a connected,
     * metered state passes; a null state makes the non-null assertion throw a
     * NullPointerException.
     */
    override fun isConstrained(value: NetworkState?): Boolean {
        return !value!!.isConnected
                || !value.isMetered
    }

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
