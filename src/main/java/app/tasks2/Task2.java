/*
 * Packs many small deferred actions into one Runnable. An integer type picks the action, and two
 * untyped operands carry its inputs, which run() casts to the classes that action expects. The
 * actions include handing a finished future's result to a callback, resuming continuations on
 * dispatchers, starting and finishing workers, reporting billing timeouts to listeners, cancelling
 * a stalled future, and serializing and posting an analytics event. An instance never changes
 * after construction. The caller must pair each type with operands of the matching classes,
 * because a mismatch only shows up as a ClassCastException when run() executes.
 */
package app.tasks2;

import analytics3.CallbackHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.work.Worker;
import androidx.work.r_2;
import androidx.work.t_2;

import app.coroutines.ContextDispatcher;
import app.coroutines.Job;
import app.coroutines.ResumableContinuation;
import app.dispatch2.ValueHolder;
import app.dispatch2.WorkSpec;
import app.events.AppEventsUtil;
import app.events.ScaffoldHost;
import app.firebase.FirebaseHandler;
import app.foreground.ForegroundDispatcher;
import app.pool.Consumer;
import app.support.Processor;
import app.support.WorkerWrapper;

import billing.BillingClientState;
import billing.BillingLoggingInfo;
import billing.BillingResponse;
import billing.BillingResponseCodes;
import billing.ProductListListener;
import billing.PurchaseListListener;
import billing.ResultListener;
import billing.ScrollConfig;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonIOException;
import com.google.gson.i_2;
import com.launchdarkly.sdk.LDValue;

import constraints.ConstraintsListener;

import dragging.DragHelper;

import eventsend.DefaultEventSender;
import eventsend.EventsConfig;
import eventsend.JsonSupport;

import app.room.executor.RoomExecutorHub;

import fonts.FontCallback;

import futures.Cancellation;
import futures.SettableFuture;

import handlers.HandlerDispatcher;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import logging.LogAdapter;

import notifications.ForegroundRunnable;
import notifications.ForegroundUpdateTask;
import notifications.ForegroundUpdater;

import outcomes.Outcome;

import payloads.Payload;

import processing.EventProcessorState;

import scheduling.DelayedWorkTracker;

import views.ViewCompat;

public final class Task2 implements Runnable {
    /**
     * Selects the branch in run(). Types 0 to 20 have their own cases, and any other value falls
     * through to the event-sending default.
     */
    public final int type;
    /**
     * The class of this operand depends on type. run() casts it without any check.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands in the order given. Each case in run() decides which operand plays which
     * role.
     */
    public Task2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // The boolean only selects this overload; the operands arrive in reverse order.
    public Task2(int type, Object second, Object first, boolean reversed) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes type 6, the settling loop. The behavior is stored as second and the view as first, and
     * marker is not stored.
     */
    public Task2(SwipeDismissBehavior behavior, View view, boolean marker) {
        this.type = 6;
        this.second = behavior;
        this.first = view;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        // Each type selects one deferred action working on the two stored operands.
        switch (this.type) {
            case 0:
                FutureCallback futureCallback = (FutureCallback) second;
                Object completed;
                // Type 0 reads a finished future. An ExecutionException is unwrapped so the
                // callback sees the task's own cause. Any other throwable raised while reading,
                // such as a cancellation, is passed on unchanged.
                try {
                    completed = AppEventsUtil.getCompleted((Future) first);
                } catch (ExecutionException e) {
                    futureCallback.onFailure(e.getCause());
                    return;
                } catch (Throwable error) {
                    futureCallback.onFailure(error);
                    return;
                }
                // Called outside the try block, so an exception thrown by onSuccess is not
                // reported a second time through onFailure.
                futureCallback.onSuccess(completed);
                return;
            case 1:
                ((ResumableContinuation) second).resumeOn((ContextDispatcher) first);
                return;
            case 2:
                FontCallback fontCallback = (FontCallback) ((CallbackHolder) first).callback;
                // The holder's callback may be null. In that case the retrieved typeface is
                // dropped without error.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) second);
                    return;
                }
                return;
            case 3:
                ((Consumer) first).accept(second);
                return;
            case 4:
                ((ResumableContinuation) first).resumeOn((HandlerDispatcher) second);
                return;
            case 5:
                FirebaseHandler.handle((FirebaseHandler) second, (Payload) first);
                return;
            case 6:
                DragHelper dragHelper = ((SwipeDismissBehavior) second).a;
                // While the drag helper still reports settling, this same task is reposted for the
                // next animation frame, so one instance drives the whole settle. The loop ends
                // once continueSettling returns false or the behavior has no helper.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap animators = ViewCompat.animators;
                    ((View) first).postOnAnimation(this);
                    return;
                }
                return;
            case 7:
                WorkerWrapper workerWrapper = (WorkerWrapper) second;
                // If the worker's result future is already cancelled, the work is not started.
                if (workerWrapper.future.value instanceof Cancellation) {
                    return;
                }
                try {
                    ((ListenableFuture) first).get();
                    t_2.d().a(WorkerWrapper.TAG, "Starting work for " + workerWrapper.workSpec.workerClassName);
                    // setFuture links the result future to the future returned by startWork, so it
                    // settles when the worker's own future does.
                    workerWrapper.future.setFuture(workerWrapper.worker.startWork());
                    return;
                } catch (Throwable error) {
                    workerWrapper.future.setException(error);
                    return;
                }
            case 8:
                String workDescription = (String) first;
                WorkerWrapper wrapper = (WorkerWrapper) second;
                try {
                    try {
                        // A null result is only logged and leaves wrapper.result unchanged. A
                        // non-null result is stored on the wrapper.
                        r_2 workResult = (r_2) wrapper.future.get();
                        if (workResult == null) {
                            t_2.d().b(WorkerWrapper.TAG, wrapper.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        } else {
                            t_2.d().a(WorkerWrapper.TAG, wrapper.workSpec.workerClassName + " returned a " + workResult + ".");
                            wrapper.result = workResult;
                        }
                        return;
                    } catch (CancellationException e) {
                        t_2 logger = t_2.d();
                        String tag = WorkerWrapper.TAG;
                        String message = workDescription + " was cancelled";
                        // The cancellation reaches Log.i only when logger field a is 4 or less.
                        // Otherwise the cancellation returns without any record.
                        if (logger.a <= 4) {
                            Log.i(tag, message, e);
                            return;
                        }
                        return;
                    } catch (InterruptedException | ExecutionException e) {
                        t_2.d().c(WorkerWrapper.TAG, workDescription + " failed because it threw an exception/error", e);
                        return;
                    }
                } finally {
                    // Runs on every exit path, whether the work succeeded, was cancelled or
                    // failed, so onWorkFinished is called exactly once per run of this case.
                    wrapper.onWorkFinished();
                }
            case 9:
                t_2 schedulingLogger = t_2.d();
                String trackerTag = DelayedWorkTracker.TAG;
                WorkSpec workSpec = (WorkSpec) first;
                schedulingLogger.a(trackerTag, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) second).scheduler.schedule(workSpec);
                return;
            case 10:
                SettableFuture foregroundFuture = (SettableFuture) first;
                try {
                    // The settable future is completed with the foreground info. If
                    // getForegroundInfo throws, the future gets that exception instead, so it is
                    // settled either way.
                    foregroundFuture.set(((Worker) second).getForegroundInfo());
                    return;
                } catch (Throwable error) {
                    foregroundFuture.setException(error);
                    return;
                }
            case 11:
                Processor processor = ((ForegroundDispatcher) second).workManager.processor;
                String workSpecId = (String) first;
                WorkSpec runningSpec = null;
                // Only the spec is copied out while holding the processor's lock. The dispatcher's
                // lock below is therefore taken without the first one still held.
                synchronized (processor.lock) {
                    WorkerWrapper runningWrapper = processor.getWorkerWrapper(workSpecId);
                    if (runningWrapper != null) {
                        runningSpec = runningWrapper.workSpec;
                    }
                }
                // Only specs with constraints get a listener. An unknown id, or a spec without
                // constraints, leaves the dispatcher unchanged.
                if (runningSpec != null && runningSpec.hasConstraints()) {
                    synchronized (((ForegroundDispatcher) second).lock) {
                        ((ForegroundDispatcher) second).workSpecs.put(ScaffoldHost.toCopy(runningSpec), runningSpec);
                        ForegroundDispatcher dispatcher = (ForegroundDispatcher) second;
                        Job job = ConstraintsListener.listen(dispatcher.constraintsTracker, runningSpec, ((RoomExecutorHub) dispatcher.taskExecutor).dispatcher, dispatcher);
                        ((ForegroundDispatcher) second).jobs.put(ScaffoldHost.toCopy(runningSpec), job);
                    }
                    return;
                }
                return;
            // Types 12, 13, 14, 16 and 17 report a timeout. Each logs a code built from 24 and a
            // request-specific number, then answers its listener with BillingResponse.timeout.
            case 12:
                BillingClientState billingClientState = (BillingClientState) first;
                // getClass() is called only for its null check. A null state fails here with a
                // NullPointerException before anything is logged.
                billingClientState.getClass();
                billingClientState.logResult(BillingResponseCodes.build(24, 9, BillingResponse.timeout));
                // Types 13 and 17 pass null as the payload. Product listeners instead receive the
                // object from zzai.zzk(), and purchase listeners (type 14) receive a new
                // ArrayList.
                zzai emptyList = zzai.zzk();
                ((ProductListListener) second).onResult(BillingResponse.timeout, emptyList);
                return;
            case 13:
                BillingClientState billingClientState2 = (BillingClientState) first;
                billingClientState2.getClass();
                billingClientState2.logResult(BillingResponseCodes.build(24, 11, BillingResponse.timeout));
                ((com.revenuecat.purchases.google.usecase.c_2) second).a(BillingResponse.timeout, null);
                return;
            case 14:
                BillingClientState billingClientState3 = (BillingClientState) first;
                billingClientState3.getClass();
                billingClientState3.logResult(BillingResponseCodes.build(24, 7, BillingResponse.timeout));
                ((PurchaseListListener) second).onResult(BillingResponse.timeout, new ArrayList());
                return;
            case 15:
                BillingClientState billingClientState4 = (BillingClientState) first;
                BillingLoggingInfo billingResult = (BillingLoggingInfo) second;
                // Forwards the billing result to the registered purchases listener with a null
                // purchase list. Without a listener, only a log line is written.
                if (billingClientState4.broadcastManager.listener != null) {
                    ((ScrollConfig) billingClientState4.broadcastManager.listener).onPurchasesUpdated(billingResult, null);
                    return;
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 16:
                BillingClientState billingClientState5 = (BillingClientState) first;
                billingClientState5.getClass();
                billingClientState5.logResult(BillingResponseCodes.build(24, 3, BillingResponse.timeout));
                ((ResultListener) second).onResult(BillingResponse.timeout);
                return;
            case 17:
                BillingClientState billingClientState6 = (BillingClientState) first;
                billingClientState6.getClass();
                billingClientState6.logResult(BillingResponseCodes.build(24, 13, BillingResponse.timeout));
                ((com.revenuecat.purchases.google.usecase.b_2) second).a(BillingResponse.timeout, null);
                return;
            case 18:
                Future future = (Future) first;
                // A future that already finished or was cancelled is left alone, and the fallback
                // runnable does not run.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                // cancel(true) allows the running task to be interrupted. Afterwards the optional
                // runnable in second runs on this thread, and a null runnable is simply skipped.
                future.cancel(true);
                zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                Runnable runnable = (Runnable) second;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 19:
                // The finally block runs whether or not the wrapped runnable throws. It calls a()
                // on first while holding first's D monitor.
                try {
                    ((Runnable) second).run();
                    return;
                } finally {
                    synchronized (((androidx.room.C_2) first).D) {
                        ((androidx.room.C_2) first).a();
                    }
                }
            case 20:
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable) second;
                // As in type 7, the update is skipped when the result future is already cancelled.
                if (foregroundRunnable.future.value instanceof Cancellation) {
                    return;
                }
                try {
                    // Waits for the worker's foreground info. A null value becomes an
                    // IllegalStateException, so it reaches the catch and fails the future like any
                    // other error.
                    androidx.work.j_2 foregroundInfo = (androidx.work.j_2) ((SettableFuture) first).get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + foregroundRunnable.workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    t_2.d().a(ForegroundRunnable.TAG, "Updating notification for " + foregroundRunnable.workSpec.workerClassName);
                    ForegroundRunnable runnableState = (ForegroundRunnable) second;
                    SettableFuture resultFuture = runnableState.future;
                    ForegroundUpdater updater = (ForegroundUpdater) runnableState.updater;
                    Context context = runnableState.context;
                    UUID id = runnableState.worker.getId();
                    updater.getClass();
                    SettableFuture updateFuture = new SettableFuture();
                    // The update task runs on the updater's executor and completes updateFuture.
                    // Linking that future through setFuture makes the runnable's own future finish
                    // with the update's outcome.
                    updater.taskExecutor.execute(new ForegroundUpdateTask(updater, updateFuture, id, foregroundInfo, context));
                    resultFuture.setFuture(updateFuture);
                    return;
                } catch (Throwable error) {
                    ((ForegroundRunnable) second).future.setException(error);
                    return;
                }
            default:
                // Every other type serializes the payload's data as JSON and posts it through the
                // events sender. It then records what the response reports in the processor's
                // shared atomics.
                Outcome payload = (Outcome) first;
                EventProcessorState processorState = (EventProcessorState) second;
                try {
                    // 2000 only sets the initial capacities. Longer output grows the byte stream.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2000);
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, Charset.forName("UTF-8")), 2000);
                    i_2 gson = JsonSupport.GSON;
                    LDValue value = (LDValue) payload.data;
                    // A null data value goes through gson.i instead of gson.j. In both branches a
                    // writer IOException is rethrown as the unchecked JsonIOException, which the
                    // outer catch logs.
                    if (value != null) {
                        gson.getClass();
                        Class valueClass = value.getClass();
                        try {
                            gson.j(value, valueClass, gson.g(bufferedWriter));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                    } else {
                        gson.getClass();
                        try {
                            gson.i(gson.g(bufferedWriter));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                    }
                    // Flushing before toByteArray is required. Without it, bytes still buffered in
                    // the BufferedWriter would be left out of the request body.
                    bufferedWriter.flush();
                    Outcome sendResult = ((DefaultEventSender) ((EventsConfig) processorState.config).sender).send(true, byteArrayOutputStream.toByteArray(), 1, ((EventsConfig) processorState.config).uri);
                    Date date = (Date) sendResult.data;
                    // A date in the send result is stored as epoch milliseconds. A null date
                    // leaves the previous value in place.
                    if (date != null) {
                        ((AtomicLong) processorState.lastKnownPastTime).set(date.getTime());
                    }
                    // A set flag on the send result switches on the shared disabled flag. Nothing
                    // in this task ever clears it.
                    if (sendResult.flag) {
                        ((AtomicBoolean) processorState.disabled).set(true);
                    }
                    // The payload's own flag marks the processor done, but only after the send
                    // returned without throwing.
                    if (payload.flag) {
                        ((AtomicBoolean) processorState.done).set(true);
                    }
                    return;
                } catch (Exception exception) {
                    ((LogAdapter) processorState.logger).warn("Unexpected error in event processor: {}", exception.toString());
                    ((LogAdapter) processorState.logger).debug(exception, exception.toString());
                    return;
                }
        }
    }

    /**
     * Only type 0 gets a custom description. It appends the callback stored in second to a helper
     * built from the class's simple name. Every other type uses Object's default string.
     */
    @Override
    public String toString() {
        switch (type) {
            case 0:
                com.launchdarkly.sdk.android.h_2 helper = new com.launchdarkly.sdk.android.h_2(Task2.class.getSimpleName(), 18);
                ValueHolder valueHolder = new ValueHolder(20, false);
                ((ValueHolder) helper.C).next = valueHolder;
                helper.C = valueHolder;
                valueHolder.value = (FutureCallback) this.second;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
