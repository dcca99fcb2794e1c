/*
 * Runs one deferred callback picked by kind, using up to three untyped payloads as that callback's
 * receiver and arguments. Branches relay media DRM and source events, send event messages, show a
 * dialog, finish a work execution, forward stream events, complete login results, refresh a
 * media-period queue tracker and join a surface to a sync group. Every branch casts first, second
 * and third to what it expects, so a payload of the wrong type for the kind fails at run time with
 * a cast error.
 */
package app.dispatch

import analytics.JobCallback
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.SurfaceControl
import android.view.SurfaceView
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import billing.PaymentChecker
import bridge.Bridge
import callbacks.BridgeHolder
import collections.ContentSource
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.launchdarkly.sdk.ContextKind
import com.google.firebase.perf.session.gauges.GaugeManager
import com.onesignal.core.activities.PermissionsActivity
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback
import common.JobRequest
import dialogs.DialogHolder
import functions.ResultHandler
import handlers.HandlerResult
import jobs.SchedulerTask
import login.AppLoginHandler
import login.SessionRequest
import login.WebLoginHandler
import messages.EventList
import messages.EventMessage
import messages.EventPayload
import messages.ResultCallback
import model.QueueTracker
import player.ContentLoader
import player.JobSpec
import player.ServiceContainer
import services.ServiceHolder
import io.branch.session.SessionStore
import stream.StreamEvent
import stream.StreamHandler
import surfaces.SurfaceHolder
import sync.SyncCallback
import tasks.ServiceTask
import transport.EventSender
import util.Platform
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

class TaskRunnable(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            // Error relay: window and period come from the dispatcher, the exception from third.
            0 -> {
                (this.second as DrmSessionEventListener).onDrmSessionManagerError((this.first as DrmSessionEventListener.EventDispatcher).windowIndex, (this.first as DrmSessionEventListener.EventDispatcher).mediaPeriodId, this.third as Exception)
            }
            1 -> {
                GaugeManager.a(this.first as GaugeManager?, this.second as String?, this.third as ResultCallback?)
            }
            // Kinds 2 and 3 each build a fresh message holding either a single payload or an event
            // list, then send it through the same sender with the caller's result callback.
            2 -> {
                val eventSender = this.first as EventSender
                val eventMessage = EventMessage.newBuilder()
                eventMessage.setPayload(this.second as EventPayload?)
                eventSender.send(eventMessage, this.third as ResultCallback?)
            }
            3 -> {
                val eventSender2 = this.first as EventSender
                val eventMessage2 = EventMessage.newBuilder()
                eventMessage2.setEvents(this.second as EventList?)
                eventSender2.send(eventMessage2, this.third as ResultCallback?)
            }
            // Same relay shape as kind 0, for a downstream format change carried in third.
            4 -> {
                (this.second as MediaSourceEventListener).onDownstreamFormatChanged((this.first as MediaSourceEventListener.EventDispatcher).windowIndex, (this.first as MediaSourceEventListener.EventDispatcher).mediaPeriodId, this.third as MediaLoadData)
            }
            5 -> {
                val alertController = this.first as DialogHolder
                // The dialog is stored on the holder before show(), so the holder references the
                // dialog on screen; its title string is resolved through third, which may be a
                // different Context from the Activity in second.
                alertController.dialog = AlertDialog.Builder(this.second as Activity).create()
                alertController.dialog.setTitle((this.third as Context).getString(2131952036))
                alertController.dialog.show()
            }
            6 -> {
                (this.first as BiConsumer<String?, HandlerResult?>).accept(this.second as String?, this.third as HandlerResult?)
            }
            // Kind 7 and the final branch differ only in the event code and the last JobCallback
            // argument (1017 with 5 here, 1009 with 8 there); both open a new event context on the
            // core's merger and send with it.
            7 -> {
                val taskRunner = this.first as SchedulerTask
                val sdkLevel = Platform.version
                val core = (taskRunner.container as ServiceContainer).core
                val merger = core.merger
                val eventContext = merger.newEventContext()
                merger.sendEvent(eventContext, 1017, JobCallback(eventContext, this.second as JobRequest?, this.third as JobSpec?, 5))
            }
            8 -> {
                val taskManager = this.first as Processor
                val future = this.second as ListenableFuture<*>
                val entry = this.third as WorkerWrapper
                // Reschedules unless the future yields a result saying otherwise.
                var reschedule = true
                // get() blocks this thread until the work finishes; an interrupt or a failed
                // execution is swallowed and leaves reschedule at true.
                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // Bookkeeping and listener calls happen under the processor lock. The entry is
                // removed only if the map still holds this exact wrapper (identity check), so a
                // newer wrapper registered under the same id stays in place; listeners hear about
                // this run either way.
                synchronized(taskManager.lock) {
                    val workId = entry.workGenerationalId
                    val id = workId.workSpecId
                    if (taskManager.getEntry(id) === entry) {
                        taskManager.removeEntry(id)
                    }
                    Logger.get().debug(Processor.TAG, Processor::class.java.simpleName + " " + id + " executed; reschedule = " + reschedule)
                    for (listener in taskManager.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, reschedule)
                    }
                }
            }
            9 -> {
                GoogleDeviceIdentifiersFetcher.a(this.first as GoogleDeviceIdentifiersFetcher, this.second as Application, this.third as ResultHandler<*, *>)
            }
            10 -> {
                val sessionStore = this.first as SessionStore
                // The key is "anonKey_" plus the context kind's string form, written under a fixed
                // namespace; a null third is passed straight through as the value.
                sessionStore.putValue("LaunchDarkly", "anonKey_${this.second as ContextKind}", this.third as String?)
            }
            11 -> {
                val runnable = this.second as Runnable
                val callback = this.third as com.onesignal.core.internal.application.impl.n_2
                com.onesignal.core.internal.application.impl.n_2.a(this.first as com.onesignal.core.internal.application.impl.n_2, runnable, callback)
            }
            12 -> {
                val flag = this.second as AtomicBoolean
                val callback = this.third as Callback
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(this.first as PaymentChecker, flag, callback)
            }
            // The event is closed in finally whether the handler succeeds or throws; handler
            // exceptions are passed to the session's N instead of leaving run().
            13 -> {
                val name = this.second as String?
                val event = this.third as StreamEvent
                val userSession = this.first as com.launchdarkly.sdk.android.h_2
                try {
                    (userSession.B_3 as StreamHandler).handle(name, event)
                } catch (e: Exception) {
                    userSession.N(e)
                } finally {
                    event.close()
                }
            }
            14 -> {
                val handler = this.first as WebLoginHandler
                val request = this.second as SessionRequest?
                val values = this.third as Bundle?
                try {
                    handler.processExtras(request, values)
                    // If complete() itself throws a FacebookException on the success path,
                    // complete() runs again with null values and that exception.
                    handler.complete(request, values, null)
                } catch (e: FacebookException) {
                    handler.complete(request, null, e)
                }
            }
            15 -> {
                val handler = this.first as AppLoginHandler
                val request = this.second as SessionRequest?
                val extras = this.third as Bundle?
                try {
                    handler.processExtras(request, extras)
                    handler.onSuccess(request, extras)
                } catch (e: FacebookServiceException) {
                    // The narrower catch comes first so service errors keep their type, message
                    // and code (sent as a string); other SDK errors report only their message.
                    val error = e.requestError
                    handler.onFailure(request, error.errorType, error.errorMessage, error.errorCode.toString())
                } catch (e: FacebookException) {
                    handler.onFailure(request, null, e.message, null)
                }
            }
            16 -> {
                val intent = this.second as Intent?
                val source = this.third as TaskCompletionSource<Any?>
                val serviceHolder = this.first as ServiceHolder
                // setResult(null) runs in finally, so the task completes even when handleIntent
                // throws; the exception still leaves run() afterwards.
                try {
                    serviceHolder.handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            17 -> {
                PermissionsActivity.a(this.first as Array<String>, this.second as IntArray, this.third as PermissionsActivity)
            }
            18 -> {
                val loader = this.first as ContentLoader
                val items = (this.second as ContentSource).items()
                val merger = loader.merger
                val source = merger.source
                val tracker = merger.tracker
                // The queue is replaced wholesale with an immutable copy. With items [a, b] and
                // third p, first becomes a and last becomes p, not b; an empty list leaves first
                // and last as they were.
                tracker.queue = ImmutableList.copyOf(items)
                if (!items.isEmpty()) {
                    tracker.first = items.get(0) as MediaSource.MediaPeriodId?
                    val result = this.third as MediaSource.MediaPeriodId
                    tracker.last = result
                }
                // current is filled in only when it is null, so an existing value is kept; the
                // tracker is then refreshed against the player's current timeline.
                if (tracker.current == null) {
                    tracker.current = QueueTracker.resolveCurrent(source, tracker.queue as ImmutableList<MediaSource.MediaPeriodId>?, tracker.first as MediaSource.MediaPeriodId?, tracker.periodInfo as Timeline.Period?)
                }
                tracker.update((source as Player).currentTimeline)
            }
            19 -> {
                // Error counterpart of ActionRunnable's final branch: the pair gives the window
                // index and period id.
                val merger = ((this.first as BridgeHolder).target as Bridge).merger as AnalyticsCollector
                val partial = this.second as Pair<*, *>
                merger.onDrmSessionManagerError(partial.first as Int, partial.second as MediaSource.MediaPeriodId?, this.third as Exception)
            }
            20 -> {
                val surfaceHolder = this.first as SurfaceHolder
                val rootSurfaceControl = (this.second as SurfaceView).rootSurfaceControl
                // With no root surface control nothing happens, and third is never run. Otherwise
                // the new sync group is stored on the holder, checkState throws
                // IllegalStateException if adding the root fails, third runs, and an empty
                // transaction is applied on the next draw.
                if (rootSurfaceControl != null) {
                    val syncGroup = com.dornetia.sdk.paywall.vc.b_2.a()
                    surfaceHolder.syncGroup = syncGroup
                    Assertions.checkState(syncGroup.add(rootSurfaceControl, SyncCallback(18)))
                    (this.third as Runnable).run()
                    rootSurfaceControl.applyTransactionOnDraw(SurfaceControl.Transaction())
                }
            }
            else -> {
                val taskEntry = this.first as ServiceTask
                val sdkLevel = Platform.version
                val core = (taskEntry.container as ServiceContainer).core
                val scheduler = core.merger
                val eventContext = scheduler.newEventContext()
                scheduler.sendEvent(eventContext, 1009, JobCallback(eventContext, this.second as JobRequest?, this.third as JobSpec?, 8))
            }
        }
    }
}
