package constraints

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TrackerRegistrationLambda<T>(
    private val controller: ConstraintController<T>
) {

    /**
     * Suspends until the scope closes, then removes the listener from the tracker.
     */
    suspend fun invoke(scope: ProducerScope<Any?>) {
        val contraintListener = ConstraintListener<T>(controller, scope)
        val tracker = controller.tracker
        // Registers the listener. The first listener makes the tracker read the system state and
        // start tracking; a new listener gets the current state before any later change, and a
        // listener already registered is neither registered again nor sent the state.
        tracker.addListener(contraintListener)

        scope.awaitClose { controller.tracker.removeListener(contraintListener) }
    }
}
