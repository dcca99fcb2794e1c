/*
 * Implements many single-method callback interfaces in one class, so a caller can hand over a
 * behaviour as a payload and a kind. Each override casts payload to the type its role needs, so
 * the payload must match the method that will be called; a mismatch throws ClassCastException.
 * Methods shared by several roles branch on kind, and the rest ignore it. The cleanup branch of k
 * builds a second adapter of kind 6 around the same store and passes it to H8.l.B with its count
 * query; apply's kind 6 loop expects exactly those rows.
 */
package app.callback

import D2.m
import D2.z_2
import Z.U0_2
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.FieldNamingStrategy
import com.dornetia.sdk.game.GameControllerEvent
import com.dornetia.sdk.store.ExternalNativePurchaseController
import deeplink.DeepLink
import deeplink.DeepLinkRepository
import deeplink.InviteDeepLink
import deeplink.InviteLinkData
import deeplink.PartnerCampaignDeepLink
import java.lang.reflect.Field
import org.json.JSONObject
import p2.W_2
import r9.H_2
import r9.M_2
import r9.r0_2

/**
 * One adapter for many callback interfaces; [kind] selects the behaviour and [payload] holds its captured value.
 */
@Suppress("UNCHECKED_CAST")
class MultiCallbackAdapter(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : z_2<Any?>, I8.a_2<Any?>, H8.j_2<Any?, Any?>, SuccessContinuation<Any?, Any?>, J2.m, OnCompleteListener<Any?>,
    Continuation<Any?, Any?>, h8.n_2, O2.f_2, J3.c_2, FieldNamingStrategy, f5.s, h.b_2<Any?>, g1.i_2<Any?>,
    q9.f_2<Any?, Any?>, s2.c_2<Any?> {

    /**
     * The no-argument form always selects behaviour 15.
     */
    constructor() : this(Ve.b_2.d, 15)

    /**
     * Task continuation: its return value becomes the result of the task that continueWith
     * returns. Kind 11 returns a Boolean outcome; every other kind forwards the task's outcome and
     * returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Returns whether the report was enqueued; a failed file delete still counts as
            // enqueued.
            11 -> {
                val enqueued: Boolean
                if (task.isSuccessful) {
                    val result = task.result as P9.a_2
                    val logger = M9.f_2.z
                    logger.j("Crashlytics report successfully enqueued to DataTransport: " + result.b)
                    val reportFile = result.c
                    // The report file is removed only after a successful enqueue, so a failed one
                    // stays on disk.
                    if (reportFile.delete()) {
                        logger.j("Deleted report file: " + reportFile.path)
                    } else {
                        logger.m("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    // On failure, the task's exception goes to Log.w as the throwable, so its
                    // stack trace is logged; the delete step is skipped entirely.
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                return enqueued
            }

            else -> {
                // Forwards the outcome to the payload's TaskCompletionSource; the try-variants
                // ignore it if already completed.
                val source = payload as TaskCompletionSource<Any?>
                // A cancelled task is neither successful nor carries an exception, so it reaches
                // neither branch and leaves the source incomplete.
                if (task.isSuccessful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                }
                return null
            }
        }
    }

    /**
     * Success continuation: ignores the incoming result and returns an already-completed task
     * holding the payload, so the chain continues with that value at once.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(payload as Ha.j_2)
    }

    /**
     * Calls the function stored as the payload's value with the argument, so the payload must hold
     * a one-argument function.
     */
    override fun a(o: Any?) {
        ((payload as U0_2<*>).value as (Any?) -> Unit).invoke(o)
    }

    /**
     * The event is cast before branching, so even the default branch needs that type; kinds other
     * than 25 pass it unchanged to the payload's a.
     */
    override fun accept(event: Any?) {
        val cues = event as l3.b_2
        when (kind) {
            25 -> {
                val resolver = payload as l3.h_2
                val startTimeUs = cues.b
                val data = Za.a_2.j(cues.a, cues.c)
                val entry = l3.g_2(data, startTimeUs)
                // The entry is recorded even when it is not applied right away.
                resolver.d.add(entry)
                // For example, with resolver.k at 2,000,000, a cue at 1,500,000 is only recorded,
                // while a cue at 2,000,000 is recorded and applied.
                val threshold = resolver.k
                // The sentinel value means no threshold is set, so every entry is applied;
                // otherwise only entries at or after it are applied.
                if (threshold == -9223372036854775807L || cues.b >= threshold) {
                    resolver.a(entry)
                }
                return
            }

            else -> (payload as H_2<Any?>).a(cues)
        }
    }

    /**
     * Function role: kind 6 drains a cursor for its side effects and returns null. Other kinds
     * return the entry unchanged after the cast, which fails for any other type.
     */
    override fun apply(entry: Any?): Any? {
        when (kind) {
            6 -> {
                val cursor = entry as Cursor
                val store = payload as H8.l
                // Each row carries a count and a transport name, and is recorded with reason
                // MESSAGE_TOO_OLD.
                while (cursor.moveToNext()) {
                    // k's kind 3 pairs an adapter of kind 6 with its SELECT COUNT(*),
                    // transport_name query, so column 0 is that count and column 1 the transport
                    // name.
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.m(count, C8.c_2.MESSAGE_TOO_OLD, transportName)
                }
                return null
            }

            else -> {
                val value = entry as i3.p_2
                return value
            }
        }
    }

    /**
     * Passes the completer a value obtained from the payload, then returns a fixed description
     * string whatever that value was.
     */
    override fun b(completer: g1.h_2<Any?>): Any? {
        completer.b(((payload as a2.a_2).A as g2.i_2).a())
        return "evaluateJavascript Future"
    }

    override fun c(configuration: J3.b_2): J3.d_2 {
        val context = payload as Context
        val callback = configuration.c
        val name = configuration.b
        // Only a non-empty name is accepted, because a configuration using the no-backup directory
        // needs one.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return K3.h_2(context, name, callback, true, true)
    }

    override fun d(timeUs: Long): Long {
        // With j=1000, the same 1,500,000 µs clamps to 999, and a negative time clamps to 0.
        val metadata = payload as O2.v_2
        // Converts microseconds to a frame index, clamped to 0..j-1; for example, 1,500,000 µs at
        // e=1000 gives 1500.
        return s2.v_2.i(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun e(o: Any?): Int {
        val codecInfo = o as m
        val format = payload as p2.r_2
        // Matching uses string equality, so a codec and a format that both have a null MIME type
        // also count as matching.
        val sampleMimeType = format.n
        val mimeType = codecInfo.b
        // Returns 1 only when the codec's MIME type matches the format's own or the alternate from
        // Yd.A_2.b, and the codec reports it supports the format.
        return if ((mimeType != sampleMimeType && mimeType != Yd.A_2.b(format)) || !codecInfo.c(format, false)) 0 else 1
    }

    /**
     * Gson calls this once per serialized field to get its JSON key; the whole choice is delegated
     * to GameControllerEvent.a with the payload.
     */
    override fun translateName(field: Field): String {
        return GameControllerEvent.a(payload as GameControllerEvent, field)
    }

    /**
     * Forwards the result and the list to ExternalNativePurchaseController.b, with the payload as
     * the first argument; nothing else is done here.
     */
    override fun g(result: f5.k_2, list: List<*>) {
        ExternalNativePurchaseController.b(payload as Ae.r_2<*>, result, list)
    }

    /**
     * A false flag does nothing; the payload string is parsed only when the flag is true.
     */
    override fun i(enabled: Boolean) {
        val message = payload as String
        if (enabled) {
            try {
                // Any exception from parsing or saving lands in the catch below, so a malformed
                // message is dropped without being logged.
                val report = n8.a_2(message)
                // The report is saved only when both b and c were parsed.
                if (report.b != null && report.c != null) {
                    i7.b_2.B(report.a, report.toString())
                }
            } catch (e: Exception) {
                // Saving the error report is best effort.
            }
        }
    }

    override fun j(rendererIndex: Int, group: W_2, support: IntArray): r0_2<*> {
        // support needs at least group.a entries, or indexing throws
        // ArrayIndexOutOfBoundsException. With group.a at 0 the loop never runs, the payload is
        // never cast, and an empty result is built.
        val builder: H_2<Any?> = M_2.n()
        // Builds one entry per track in the group, using that track's support flag from the array
        // at the same index.
        for (i in 0 until group.a) {
            val trackSupport = support[i]
            val parameters = payload as J2.j_2
            builder.a(J2.g_2(rendererIndex, group, i, parameters, trackSupport))
        }
        return builder.i()
    }

    /**
     * No-argument role: kinds 2 to 4 run database work on the store reached through the payload,
     * and every other kind walks the initializer's contexts. Each branch returns its own result or
     * null.
     */
    override fun k(): Any? {
        when (kind) {
            2 -> {
                val store = payload as H8.l
                val builder = C8.a_2.a()
                val map = HashMap<Any?, Any?>()
                val database = store.a()
                // Reading and aggregating the dropped-event rows share one transaction, so the
                // metrics come from a consistent snapshot.
                database.beginTransaction()
                val metrics: C8.a_2
                try {
                    metrics = H8.l.B(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        F8.b_2(store, map, builder, 3)
                    ) as C8.a_2
                    // setTransactionSuccessful is reached only if the query and its aggregation
                    // finish without throwing. Otherwise endTransaction in the finally block rolls
                    // the transaction back and the exception propagates.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            3 -> {
                val store = payload as H8.l
                // The cutoff is the current time minus the configured maximum age; events older
                // than that are removed.
                val cutoff = store.A.a() - store.C.d
                val database = store.a()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Drop counts per transport are recorded before the delete, inside the same
                    // transaction, so counts and deletion stay consistent.
                    H8.l.B(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        MultiCallbackAdapter(store, 6)
                    )
                    // Uses the same cutoff argument as the count query, so exactly the counted
                    // rows are deleted.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Returns the row count that SQLiteDatabase.delete reports, which is 0 when no
                // event is old enough.
                return deleted
            }

            4 -> {
                val store = (payload as G8.k_2).i as H8.l
                val database = store.a()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event log and stamping the upload time happen
                    // atomically, so a failure leaves both unchanged.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.A.a())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val initializer = payload as G8.m
                // The contexts come from the store in a single call; an empty result makes no
                // calls, and otherwise each context gets one call in iteration order.
                for (context in (initializer.b as H8.l).e(B9.b_2(3)) as Iterable<z8.i_2>) {
                    // Each context returned by the store is passed to initializer.c with attempt
                    // number 1 and the flag false.
                    initializer.c.a(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Runs the payload function whenever the task completes, whether it succeeded, failed or was
     * cancelled; the task itself is never read.
     */
    override fun onComplete(task: Task<Any?>) {
        (payload as () -> Unit).invoke()
    }
}
