package constraints

import model.LoadSuspendLambda
import state.TrackerState
import trackers.BatteryTracker
import trackers.ConstraintTracker

class MultiModeConstraintController : ConstraintController<Any?> {
    val mode: Int
    override val priority: Int

    /**
     * A BatteryTracker always yields battery-not-low mode with priority 5.
     */
    constructor(tracker: BatteryTracker) : super(tracker as ConstraintTracker<Any?>) {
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
    override fun hasConstraint(workSpec: LoadSuspendLambda): Boolean = when (mode) {
        MODE_CHARGING -> workSpec.constraints.requiresCharging
        MODE_BATTERY_NOT_LOW -> workSpec.constraints.requiresBatteryNotLow
        MODE_NETWORK_CONNECTED -> workSpec.constraints.networkType == 2
        // Network types 3 and 6 both count as needing an unmetered network.
        MODE_NETWORK_UNMETERED -> workSpec.constraints.networkType == 3 || workSpec.constraints.networkType == 6
        else -> workSpec.constraints.requiresStorageNotLow
    }

    /**
     * Network modes expect a TrackerState value; every other mode expects a Boolean, and any other
     * type fails the cast.
     */
    override fun isConstrained(value: Any?): Boolean {
        if (mode == MODE_NETWORK_CONNECTED) {
            val state = value as TrackerState
            // Blocked unless the network is both connected and validated.
            return !state.isConnected || !state.isValidated
        } else if (mode == MODE_NETWORK_UNMETERED) {
            val state = value as TrackerState
            return !state.isConnected || state.isMetered
        }
        // For Boolean trackers, true means the condition holds, so only false constrains.
        return !(value as Boolean)
    }

    companion object {
        // Mode set by the [BatteryTracker] constructor
        const val MODE_BATTERY_NOT_LOW = 1

        // Checks the work's charging requirement
        const val MODE_CHARGING = 0

        // Checks for a connected network, based on [TrackerState]
        const val MODE_NETWORK_CONNECTED = 2

        // Checks for an unmetered network, based on [TrackerState]
        const val MODE_NETWORK_UNMETERED = 3

        // Checks the work's storage-not-low requirement
        const val MODE_STORAGE_NOT_LOW = 4
    }
}
