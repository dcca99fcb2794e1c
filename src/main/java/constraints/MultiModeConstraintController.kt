package constraints

import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

class MultiModeConstraintController : ConstraintController<Any?> {
    val mode: Int
    override val priority: Int

    /**
     * A BatteryNotLowTracker always yields battery-not-low mode with priority 5.
     */
    constructor(tracker: BatteryNotLowTracker) : super(tracker as ConstraintTracker<Any?>) {
        mode = MODE_BATTERY_NOT_LOW
        priority = 5
    }

    constructor(
        tracker: ConstraintTracker<*>,
        mode: Int
    ) : super(tracker as ConstraintTracker<Any?>) {
        this.mode = mode
        // Network modes get 7 and storage gets 9; charging and any other mode fall back to 6.
        priority = when (mode) {
            MODE_NETWORK_CONNECTED, MODE_NETWORK_UNMETERED -> 7
            MODE_STORAGE_NOT_LOW -> 9
            else -> 6
        }
    }


    /**
     * Any mode not listed, including unknown values, is treated as the storage-not-low check.
     */
    override fun hasConstraint(workSpec: WorkSpec): Boolean = when (mode) {
        MODE_CHARGING -> workSpec.constraints.requiresCharging()
        MODE_BATTERY_NOT_LOW -> workSpec.constraints.requiresBatteryNotLow()
        MODE_NETWORK_CONNECTED -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
        // Unmetered and temporarily unmetered both count as needing an unmetered network.
        MODE_NETWORK_UNMETERED -> workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED || workSpec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED
        else -> workSpec.constraints.requiresStorageNotLow()
    }

    /**
     * Network modes expect a NetworkState value; every other mode expects a Boolean, and any other
     * type fails the cast.
     */
    override fun isConstrained(value: Any?): Boolean {
        if (mode == MODE_NETWORK_CONNECTED) {
            val state = value as NetworkState
            // Blocked unless the network is both connected and validated.
            return !state.isConnected || !state.isValidated
        } else if (mode == MODE_NETWORK_UNMETERED) {
            val state = value as NetworkState
            return !state.isConnected || state.isMetered
        }
        // For Boolean trackers, true means the condition holds, so only false constrains.
        return !(value as Boolean)
    }

    companion object {
        // Mode set by the [BatteryNotLowTracker] constructor
        const val MODE_BATTERY_NOT_LOW = 1

        // Checks the work's charging requirement
        const val MODE_CHARGING = 0

        // Checks for a connected network, based on [NetworkState]
        const val MODE_NETWORK_CONNECTED = 2

        // Checks for an unmetered network, based on [NetworkState]
        const val MODE_NETWORK_UNMETERED = 3

        // Checks the work's storage-not-low requirement
        const val MODE_STORAGE_NOT_LOW = 4
    }
}
