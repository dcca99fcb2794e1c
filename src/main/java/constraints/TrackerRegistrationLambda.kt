package constraints

import androidx.work.Logger
import com.fenlerex.AppNavigator
import kotlinx.coroutines.channels.ProducerScope
import trackers.TrackerLog

class TrackerRegistrationLambda<T>(
    private val controller: ConstraintController<T>
) {

    /**
     * Suspends until the scope closes, then removes the listener from the tracker.
     */
    suspend fun invoke(scope: ProducerScope<Any?>) {
        val contraintListener = ConstraintListener<T>(controller, scope)
        val tracker = controller.tracker
        // Registers the listener; the first listener reads the initial state and starts tracking
        synchronized(tracker.lock) {
            // A listener already in the set is neither registered again nor sent the current
            // state.
            if (tracker.listeners.add(contraintListener)) {
                // Only the first listener reads the system state and starts tracking; later
                // listeners reuse the cached state.
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readSystemState()
                    Logger.get().a(
                        TrackerLog.TAG,
                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                    )
                    tracker.startTracking()
                }
                // Sent while still holding the lock, so a new listener gets the current state
                // before any later change.
                contraintListener.onConstraintChanged(tracker.currentState)
            }
        }

        AppNavigator.awaitClose(scope) { controller.tracker.removeListener(contraintListener) }
    }
}
