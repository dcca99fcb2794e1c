package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.executor.InlineExecutor
import app.version.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        // This request builder is called but the continuation is never resumed, so the call does
        // not return.
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.deletionRequest()
        }
    }

    /**
     * Resumes with the status reported by the platform callback; the executor argument runs that
     * callback.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(
            InlineExecutor(0),
            ContinuationReceiver(cont)
        )
    }

    /**
     * inputEvent is null for a view rather than a click source.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(
                attributionSource,
                inputEvent,
                InlineExecutor(0),
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(
                trigger,
                InlineExecutor(0),
                ContinuationReceiver(cont)
            )
        }
    }

    suspend fun registerWebSources(request: WebSourceRegistrationRequest) {
        // Like deleteRegistrations, this suspends without any resume.
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.webSourceRequest()
        }
    }

    suspend fun registerWebTriggers(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.webTriggerRequest()
        }
    }
}
