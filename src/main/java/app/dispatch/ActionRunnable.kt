/*
 * Carries two untyped payloads, an int code and a kind selector, and when run performs one
 * deferred callback chosen by kind: relaying a DRM-session-acquired event, posting to an event
 * queue, delivering an activity result, reading a descriptor's text for a pending script result,
 * or notifying a listener set. Each branch casts first and second to the types its kind expects,
 * so a payload that doesn't match the kind fails with a cast error at run time. code is reused per
 * branch as a DRM state, message code, request code or listener flag.
 */
package app.dispatch

import android.content.Intent
import android.content.IntentSender
import android.content.res.AssetFileDescriptor
import android.util.Pair
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.javascriptengine.JavaScriptException
import androidx.javascriptengine.common.LengthLimitExceededException
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import bridge.Bridge
import callbacks.BridgeHolder
import decoding.Decoders
import queues.EventQueue
import queues.EventRelay
import results.CallbackEntry
import scripting.DescriptorHolder
import util.ListenerEntry
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class ActionRunnable(@JvmField val first: Any?, @JvmField val code: Int, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Lets callers pass both objects before the int; the arguments are rearranged onto the primary
     * constructor, so (a, b, 5, 3) builds the same instance as (a, 5, b, 3).
     */
    constructor(first: Any?, second: Any?, code: Int, kind: Int) : this(first, code, second, kind)

    override fun run() {
        when (this.kind) {
            // Reports acquisition with the dispatcher's window and period, passing code as the
            // session state.
            0 -> {
                val lambda = this.first as DrmSessionEventListener.EventDispatcher
                val section = this.second as DrmSessionEventListener
                section.onDrmSessionAcquired(lambda.windowIndex, lambda.mediaPeriodId, this.code)
            }
            1 -> {
                (this.first as EventRelay).queue.post(this.code, this.second)
            }
            2 -> {
                (this.first as EventQueue).post(this.code, this.second)
            }
            // If no callback is registered under the request's key, the value is parked in
            // parsedResults and the pending entry is dropped. With a callback, delivery happens
            // only if the key was still in launchedKeys, whose remove() returns false on a second
            // result, so each launch delivers at most once. An unknown code is ignored.
            3 -> {
                val activityRegistry = this.first as ActivityResultRegistry
                val obj = (this.second as ActivityResultContract.SynchronousResult<*>).value
                val str = activityRegistry.keysByCode.get(this.code) as String?
                if (str != null) {
                    val launcherHolder = activityRegistry.callbacks.get(str) as CallbackEntry<Any?>?
                    if (launcherHolder?.callback == null) {
                        activityRegistry.pendingResults.remove(str)
                        activityRegistry.parsedResults.put(str, obj)
                    } else {
                        val callback = launcherHolder!!.callback
                        if (activityRegistry.launchedKeys.remove(str)) {
                            callback.onResult(obj)
                        }
                    }
                }
            }
            4 -> {
                val activityRegistry = this.first as ActivityResultRegistry
                val exception = this.second as IntentSender.SendIntentException
                // Wraps the send failure in an intent so the result path carries it as an extra,
                // and dispatches it with result code 0, the platform's RESULT_CANCELED value.
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                activityRegistry.dispatchResult(this.code, 0, intent)
            }
            5 -> {
                val assetFileDescriptor = this.second as AssetFileDescriptor
                val descriptorHolder = this.first as DescriptorHolder
                val pending = descriptorHolder.future
                val session = descriptorHolder.session
                // IOException and UnsupportedOperationException complete the future exceptionally
                // and return before session.l is reached; a length-limit failure is rethrown as
                // AssertionError instead of going into the future.
                val text = try {
                    Decoders.readText(assetFileDescriptor, session.z, true)
                } catch (e: IOException) {
                    pending.setException(JavaScriptException("Retrieving error failed: ${e.message}"))
                    return
                } catch (e: UnsupportedOperationException) {
                    pending.setException(JavaScriptException("Retrieving error failed: ${e.message}"))
                    return
                } catch (e: LengthLimitExceededException) {
                    throw AssertionError("unreachable")
                }
                session.l(pending, this.code, text)
            }
            6 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // by an event don't disturb this loop. Released entries are skipped, and a code of
                // -1 records no flag but still marks the entry for update before the event is
                // invoked.
                for (listenerEntry in this.first as CopyOnWriteArraySet<ListenerEntry<*>>) {
                    if (!listenerEntry.released) {
                        val flag = this.code
                        if (flag != -1) {
                            listenerEntry.flags.add(flag)
                        }
                        listenerEntry.needsUpdate = true
                        val listener = listenerEntry.listener
                        (this.second as ListenerSet.Event<Any?>).invoke(listener)
                    }
                }
            }
            else -> {
                // The pair supplies the window index and period id; code is passed as the DRM
                // state, as in kind 0.
                val merger = ((this.first as BridgeHolder).target as Bridge).merger as AnalyticsCollector
                val partial = this.second as Pair<*, *>
                merger.onDrmSessionAcquired(partial.first as Int, partial.second as MediaSource.MediaPeriodId?, this.code)
            }
        }
    }
}
