/*
 * Turns MeasurementManager's callback calls into suspend functions. Each call suspends a
 * cancellable coroutine and passes Runnable::run, so the callback runs on whichever thread the
 * system delivers it. It then resumes through an OutcomeReceiver adapter, which rethrows a
 * reported failure as an exception.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {
    /**
     * getSystemService returns null where the measurement service is unavailable, and !! then
     * throws while the client is being built.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            manager.deleteRegistrations(deletionRequest, Runnable::run, it.asOutcomeReceiver())
        }
    }

    /**
     * Resumes with the status code the system reports for the measurement API.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(
            Runnable::run,
            cont.asOutcomeReceiver()
        )
    }

    /**
     * A null inputEvent registers the source as a view rather than a click.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                attributionSource,
                inputEvent,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                trigger,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerWebSources(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            manager.registerWebSource(request, Runnable::run, it.asOutcomeReceiver())
        }
    }

    suspend fun registerWebTriggers(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            manager.registerWebTrigger(request, Runnable::run, it.asOutcomeReceiver())
        }
    }
}
