package app.dispatch2

import A.D0_2
import A.P_2
import Ae.C_2
import M.N_2
import Qe.V_2
import Qe.n0_2
import Qe.r_2
import R9.H_2
import Ve.B_2
import Z.S_2
import Z.h0_2
import analytics.AnalyticsEvent
import analytics.DemographicQuestion
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.RemoteException
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.datastore.core.DataStore
import androidx.recyclerview.widget.e0_2
import androidx.recyclerview.widget.o0_2
import api.SegmentPayload
import api.StatEntry
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import db.RecordInsertAdapter
import demographics.AgeBrackets
import documents.ReplaceDocumentsTask
import flows.MappedFlow
import invitations.ApplyResponseTask
import invitations.InvitationResponse
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.Selection
import model.Stat
import network.StatsService
import remote.RefreshTask
import repository.ItemsRepository
import repository.SelectionReader
import s2.s
import selection.SaveSelectionTask
import selection.SelectionStore
import source.ItemSource
import stats.ParseSegmentsTask
import w.x_2

class DataHolder : n0_2, InstallReferrerStateListener, AnalyticsEvent, OnCompleteListener<Any?>, Ve.k_2, O2.h_2 {

    @JvmField
    var secondary: Any? = null

    @JvmField
    var primary: Any? = null

    constructor(owner: ItemSource, items: ArrayList<*>) {
        primary = items
        secondary = owner
    }

    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    constructor(dataStore: DataStore<*>, kind: Int) {
        when (kind) {
            16 -> {
                primary = dataStore
                val data = dataStore.data
                val distinct = De.g0_2.k(MappedFlow(data, 20))
                secondary = MappedFlow(distinct, 21)
            }
            else -> {
                primary = dataStore
                val data = dataStore.data
                val distinct = De.g0_2.k(MappedFlow(data, 15))
                secondary = MappedFlow(distinct, 16)
            }
        }
    }

    constructor(question: DemographicQuestion, response: String) {
        var answer = response
        listOf(
            Int.MIN_VALUE..19,
            20..29,
            30..39,
            40..49,
            50..59,
            60..Int.MAX_VALUE,
        )
        // Only the question type mapped to 1 is bucketed into an age bracket. Its answer must
        // parse as an Int, or toInt throws.
        when (l5.e_2.`$SwitchMap$l5$d_2`[question.ordinal]) {
            1 -> {
                answer = AgeBrackets.bracketOf(answer.toInt())
            }
            else -> {}
        }
        primary = "demographic_response"
        secondary =
            mapOf(
                "type" to question.type,
                "response" to answer,
            )
    }

    constructor(field: Xa.a_2) {
        primary = field
        val list = ArrayList<Xa.b_2>()
        secondary = list
        list.add(Xa.b_2(field, intArrayOf(1)))
    }

    constructor(kind: Int, marker: Boolean) {
        when (kind) {
            11 -> {
                val bounds = E.c_2(4)
                bounds.b = Float.NaN
                primary = bounds
                secondary = N_2()
            }
            12 -> {
            }
            18 -> {
                primary = x_2()
                secondary = w.l()
            }
            19 -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                val history = C0.v_2(7, 0.toByte())
                primary = history
                secondary = Z.q_2.M(null, S_2.C)
            }
        }
    }

    constructor(compute: ne.c_2) {
        primary = compute
        secondary = r_2()
    }

    constructor(processor: X3.f_2, workTaskExecutor: i4.a_2) {
        primary = processor
        secondary = workTaskExecutor
    }

    constructor(supplier: B2.q_2) {
        primary = supplier
        secondary = AtomicBoolean(false)
    }

    /**
     * The writer writes directly into this buffer. buildProto later wraps the same array.
     */
    constructor(size: Int) {
        val buffer = ByteArray(size)
        secondary = buffer
        primary = com.google.protobuf.m(size, buffer)
    }

    constructor()

    companion object {

        @JvmStatic
        fun newCachedResult(chain: q4.k_2?, request: v4.i_2, key: t4.b_2, value: t4.c_2): v4.o_2 {
            val drawable = BitmapDrawable(request.a.resources, value.a)
            val extras = value.b
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val isPlaceholderCached = chain is q4.k_2 && chain.g
            return v4.o_2(drawable, request, m4.f_2.MEMORY_CACHE, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        fun forSession(session: ContentCaptureSession, view: View): DataHolder {
            return DataHolder(session, view)
        }
    }

    // Refreshes the remote source until the local item list is no longer empty.
    suspend fun refreshUntilAvailable() {
        // Retries every 1.5 s with no upper limit, so the call does not return while the list
        // stays empty. Cancelling the coroutine is the only other way out.
        while (true) {
            val remote = (primary as ItemsRepository).remote
            withContext(remote.dispatcher, RefreshTask(remote, null))
            val items = (secondary as ItemsRepository).remote.items.first() as List<*>
            val empty = items.isEmpty()
            if (empty) {
                delay(1.5.seconds)
            }
            if (!empty) {
                return
            }
        }
    }

    fun toAutofillId(virtualId: Long): AutofillId {
        val hostId = D0_2.Y(L0.d_2.a(secondary as View))
        return L0.b_2.a(primary as ContentCaptureSession, hostId.A as AutofillId, virtualId)
    }

    /**
     * An explicit key on the request always wins. Otherwise the first registered keyer whose type
     * matches the data and that returns a non-null key supplies the base, and without one the
     * result is null, meaning no caching.
     */
    fun createCacheKey(request: v4.i_2, data: Any, options: v4.l, eventListener: k4.b_2): t4.b_2? {
        val explicitKey = request.e
        if (explicitKey != null) {
            return explicitKey
        }
        val keyers = (primary as k4.k_2).g.c
        val size = keyers.size
        var index = 0
        var base: String?
        while (true) {
            if (index >= size) {
                base = null
                break
            }
            val pair = keyers[index] as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val keyer = pair.first as r4.b_2<Any>
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.a(data, options)
                if (base != null) {
                    break
                }
            }
            index++
        }
        if (base == null) {
            return null
        }
        val parameters = request.D.z
        val parameterKeys: Map<String, String>
        if (parameters.isEmpty()) {
            parameterKeys = emptyMap()
        } else {
            parameterKeys = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                // No parameter entry type exists that could be cast here.
                val entryValue = iterator.next().value
                if (entryValue != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
        }
        val transformations = request.l_2
        if (transformations.isEmpty() && parameterKeys.isEmpty()) {
            return t4.b_2(base, emptyMap())
        }
        val extras = parameterKeys.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                // No transformation type exists that could be cast here.
                if (transformations[0] != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
            // Transformed results are keyed by the requested size as well, because the same source
            // gives different output at different sizes.
            extras["coil#transformation_size"] = options.d.toString()
        }
        return t4.b_2(base, extras)
    }

    fun createViewStructure(id: AutofillId, virtualId: Long): L0.h_2 {
        val structure = L0.b_2.c(primary as ContentCaptureSession, id, virtualId)
        return L0.h_2(structure)
    }

    fun setViewText(id: AutofillId, sequence: CharSequence?) {
        L0.b_2.e(primary as ContentCaptureSession, id, sequence)
    }

    /**
     * From API 34 the platform call is used. Below that, the batch is framed by appearing and
     * appeared marker structures on the host view, sent in that order around the children.
     */
    fun notifyChildrenAppearing(list: ArrayList<*>) {
        val sdk = Build.VERSION.SDK_INT
        val session = primary as ContentCaptureSession
        if (sdk >= 34) {
            L0.c_2.a(session, list)
        } else {
            val view = secondary as View
            val structure = L0.b_2.b(session, view)
            L0.a_2.a(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true)
            L0.b_2.d(session, structure)
            for (i2 in 0 until list.size) {
                L0.b_2.d(session, list[i2] as ViewStructure)
            }
            val structure1 = L0.b_2.b(session, view)
            L0.a_2.a(structure1).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true)
            L0.b_2.d(session, structure1)
        }
    }

    /**
     * Below API 34 the id update is wrapped in the same appearing and appeared markers, so that it
     * is handled as one tree change.
     */
    fun setViewTreeIds(ls: LongArray) {
        val sdk = Build.VERSION.SDK_INT
        val view = secondary as View
        val session = primary as ContentCaptureSession
        if (sdk >= 34) {
            L0.b_2.f(session, D0_2.Y(L0.d_2.a(view)).A as AutofillId, ls)
        } else {
            val structure = L0.b_2.b(session, view)
            L0.a_2.a(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true)
            L0.b_2.d(session, structure)
            L0.b_2.f(session, D0_2.Y(L0.d_2.a(view)).A as AutofillId, ls)
            val structure1 = L0.b_2.b(session, view)
            L0.a_2.a(structure1).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true)
            L0.b_2.d(session, structure1)
        }
    }

    /**
     * Takes the pre (4) or post (8) info out of the holder's record and clears only that bit. Once
     * neither bit remains, the record is removed and returned to the pool, so it must not be used
     * afterwards.
     */
    fun takeTransitionInfo(holder: e0_2, flag: Int): E1.v_2? {
        val records = primary as x_2
        val index = records.d(holder)
        if (index < 0) {
            return null
        }
        val record = records.k(index) as o0_2?
        if (record != null) {
            val flags = record.a
            if ((flags and flag) != 0) {
                val remaining = flags and flag.inv()
                record.a = remaining
                val info: E1.v_2?
                if (flag == 4) {
                    info = record.b
                } else {
                    if (flag != 8) {
                        // Any other flag is rejected only after its bit has already been cleared
                        // in the record.
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.c
                }
                if ((remaining and 0xc) == 0) {
                    records.h(index)
                    record.a = 0
                    record.b = null
                    record.c = null
                    o0_2.d.c(record)
                }
                return info
            }
        }
        return null
    }

    // Merges the new edit into the pending one when both belong to the same typing burst.
    fun mergeTextEvent(operation: T.a_2) {
        val pending = secondary as h0_2
        var combined: T.a_2? = null
        // The pending value is read inside a read-only snapshot that is entered, then restored and
        // disposed in finally blocks, so the read sees a consistent state even if it throws.
        val snapshot = j0.n_2.h(j0.n_2.a.f() as j0.g_2, null, false)
        val value: T.a_2?
        try {
            val previous = snapshot.j()
            try {
                value = pending.value as T.a_2?
            } finally {
                j0.g_2.p(previous)
            }
        } finally {
            snapshot.c()
        }

        if (value == null) {
            pending.value = operation
            return
        }
        if (value.g && operation.g) {
            val newTime = operation.f
            val lastTime = value.f
            if (newTime >= lastTime && newTime - lastTime < 5000) {
                val lastInserted = value.c
                if (lastInserted != "\n" && lastInserted != "\r\n") {
                    val newInserted = operation.c
                    if (newInserted != "\n" && newInserted != "\r\n") {
                        val newKind = operation.h
                        val lastKind = value.h
                        if (lastKind == newKind) {
                            val lastIndex = value.a
                            val newIndex = operation.a
                            // Inserts merge only when the new text starts exactly where the
                            // previous insertion ended. For example, "ab" at 3 followed by "c" at
                            // 5 becomes "abc" at 3.
                            if (lastKind == 1 && lastInserted.length + lastIndex == newIndex) {
                                combined = T.a_2(
                                    value.a,
                                    "",
                                    B.o_2.i(lastInserted, newInserted),
                                    value.d,
                                    operation.e,
                                    value.f,
                                    false,
                                    64,
                                )
                            } else if (lastKind == 2 && value.a() == operation.a() &&
                                (value.a() == 1 || value.a() == 2)
                            ) {
                                val newDeleted = operation.b
                                val deletedEnd = newDeleted.length + newIndex
                                val lastDeleted = value.b
                                // A backward delete, as with repeated backspace, ends where the
                                // previous one started. The new deleted text is therefore
                                // prepended, and the start index moves to the new one.
                                if (lastIndex == deletedEnd) {
                                    combined = T.a_2(
                                        operation.a,
                                        B.o_2.i(newDeleted, lastDeleted),
                                        "",
                                        value.d,
                                        operation.e,
                                        value.f,
                                        false,
                                        64,
                                    )
                                } else {
                                    val startIndex = value.a
                                    // A forward delete repeats at the same index, so the new
                                    // deleted text is appended after the earlier one.
                                    if (startIndex == newIndex) {
                                        combined = T.a_2(
                                            startIndex,
                                            B.o_2.i(lastDeleted, newDeleted),
                                            "",
                                            value.d,
                                            operation.e,
                                            value.f,
                                            false,
                                            64,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (combined != null) {
            pending.value = combined
            return
        }
        // An edit that cannot be merged first commits the pending one to history, so the order of
        // edits is kept.
        flushPending()
        pending.value = operation
    }

    fun clearDirtyFlag(key: e0_2) {
        val record = (primary as x_2).get(key) as o0_2? ?: return
        // Only bit 1 is cleared. Records without an entry are ignored.
        record.a = record.a and 1.inv()
    }

    fun removeTransition(holder: e0_2) {
        // Mark this holder's slot, searching from the end, as deleted.
        val changedHolders = secondary as w.l
        // Searching from the end hits the most recently added entry first. The slot is only marked
        // deleted, and z is set so that compaction can happen later.
        for (i1 in changedHolders.g() - 1 downTo 0) {
            if (holder === changedHolders.h(i1)) {
                val values = changedHolders.B_3
                val deleted = w.m.a
                if (values[i1] !== deleted) {
                    values[i1] = deleted
                    changedHolders.z = true
                }
                break
            }
        }
        val record = (primary as x_2).remove(holder) as o0_2?
        if (record != null) {
            // The record is reset before going back to the pool, so a later reuse starts with no
            // flags and no infos.
            record.a = 0
            record.b = null
            record.c = null
            o0_2.d.c(record)
        }
    }

    suspend fun updateHealthDocuments(list: List<*>) {
        try {
            @Suppress("UNCHECKED_CAST")
            val store = primary as DataStore<Any?>
            store.updateData(ReplaceDocumentsTask(list, null))
        } catch (e: IOException) {
            uf.d_2.a.g(6, "Failed to update health documents", e)
        }
    }

    suspend fun updateInvitationResponse(response: InvitationResponse) {
        try {
            @Suppress("UNCHECKED_CAST")
            val store = primary as DataStore<Any?>
            store.updateData(ApplyResponseTask(response, null))
        } catch (e: IOException) {
            uf.d_2.a.g(6, "Failed to update invitation response", e)
        }
    }

    fun setItems(items: ArrayList<*>) {
        primary = items
    }

    fun setBytes(bs: ByteArray) {
        secondary = bs
    }

    /**
     * A null file list is rejected when it is set, not later.
     */
    fun setFiles(files: List<*>?) {
        if (files == null) {
            throw NullPointerException("Null files")
        }
        primary = files
    }

    fun setSecondaryText(text: String) {
        secondary = text
    }

    fun enqueueWork(workSpecId: X3.k_2, reason: Int) {
        val runnable = g4.n_2(primary as X3.f_2, workSpecId, false, reason)
        (secondary as i4.a_2).a(runnable)
    }

    /**
     * A response of 0 reads the referrer. A response of 2 still marks the referrer as updated, so
     * it is not requested again, and any other code leaves the flag unset for a later retry.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (m8.a_2.b(this)) {
            return
        }
        val referrerClient = primary as InstallReferrerClient
        try {
            if (responseCode != 0) {
                if (responseCode == 2) {
                    S7.p_2
                        .a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
            } else {
                val details: ReferrerDetails
                try {
                    details = referrerClient.installReferrer
                } catch (e: RemoteException) {
                    // On RemoteException the method returns before the flag is set or the
                    // connection is ended.
                    return
                }
                val installReferrer = details.installReferrer
                // Only referrers that contain one of the listed markers are stored, but the
                // updated flag is set in both cases.
                if (installReferrer != null &&
                    (installReferrer.contains("fb", false) ||
                        installReferrer.contains("facebook", false))
                ) {
                    S7.p_2
                        .a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", installReferrer)
                        .apply()
                }
                S7.p_2
                    .a()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }

            try {
                // Failures while closing are ignored, so that they do not go to the outer handler.
                referrerClient.endConnection()
            } catch (exception: Exception) {
            }
        } catch (e: Throwable) {
            m8.a_2.a(e, this)
        }
    }

    fun putTransition(holder: e0_2, info: E1.v_2) {
        val records = primary as x_2
        var record = records.get(holder) as o0_2?
        if (record == null) {
            record = o0_2.a()
            records.put(holder, record)
        }
        record.c = info
        // Bit 8 marks that post info is present, which lets takeTransitionInfo with flag 8 find
        // it.
        record.a = record.a or 8
    }

    /**
     * Scans at most 20000 bytes from the current position for the pack whose clock reference lies
     * closest before the target. A result of -1 means every timestamp found is later than the
     * target, 0 means the target is inside this range, and -2 means the search should continue
     * past the last pack end.
     */
    override fun c(input: O2.l, targetTimestamp: Long): O2.g_2 {
        val position = input.C
        val bytesToSearch = min(20000L, input.B - position).toInt()
        val scratch = secondary as s2.n_2

        scratch.D(bytesToSearch)
        input.c(scratch.a, 0, bytesToSearch, false)

        var lastPackEnd = -1
        var lastTimestampPosition = -1
        // -9223372036854775807 stands for "no timestamp yet". Every comparison below depends on
        // this sentinel, so it has to match the value the clock reader returns when it has none.
        var lastTimestamp = -9223372036854775807L
        // Four bytes are needed to read a start code. Fewer than that ends the scan, so a start
        // code cut off at the end of the window is never matched.
        while (scratch.a() >= 4) {
            // Look for the next pack header start code.
            if (T2.a_2.H(scratch.b, scratch.a) != 442) {
                // Slides forward one byte at a time, so a start code at any byte offset is still
                // found.
                scratch.H(1)
                continue
            }
            scratch.H(4)
            val scr = u3.x_2.c(scratch)
            if (scr != -9223372036854775807L) {
                val timeUs: Long = (primary as s).b(scr)
                if (timeUs > targetTimestamp) {
                    // If even the first timestamp in range is past the target, the target lies
                    // earlier. The returned time lets the caller narrow the next search.
                    return if (lastTimestamp == -9223372036854775807L) {
                        O2.g_2(-1, timeUs, position)
                    } else {
                        // The target falls between the previous pack and this one, so seeking
                        // resumes at the previous timestamp's offset.
                        O2.g_2(0, -9223372036854775807L, position + lastTimestampPosition)
                    }
                } else if (100000L + timeUs > targetTimestamp) {
                    return O2.g_2(
                        0,
                        -9223372036854775807L,
                        position + scratch.b,
                    )
                }
                lastTimestampPosition = scratch.b
                lastTimestamp = timeUs
            }

            val limit = scratch.c
            // A truncated pack header ends the scan at the buffer limit. Recording that position
            // as the last pack end lets the next search resume after it.
            if (scratch.a() < 10) {
                scratch.G(limit)
                lastPackEnd = scratch.b
                continue
            }

            scratch.H(9)
            // Only the low three bits hold the stuffing length, so at most 7 bytes are skipped.
            val packStuffingLength = scratch.u() and 0x07
            if (scratch.a() < packStuffingLength) {
                scratch.G(limit)
                lastPackEnd = scratch.b
                continue
            }
            scratch.H(packStuffingLength)
            if (scratch.a() < 4) {
                scratch.G(limit)
                lastPackEnd = scratch.b
                continue
            }
            // Skip the system header, if present.
            val startCode = T2.a_2.H(scratch.b, scratch.a)
            if (startCode == 443) {
                scratch.H(4)
                val headerLength = scratch.A()
                if (scratch.a() < headerLength) {
                    scratch.G(limit)
                    lastPackEnd = scratch.b
                    continue
                }
                scratch.H(headerLength)
            }
            // Skip the packets that follow until the next pack or end code.
            while (scratch.a() >= 4) {
                val nextStartCode = T2.a_2.H(scratch.b, scratch.a)
                // Stops at the next pack start, at the end code, or at any four bytes that are not
                // a start code prefix. Those bytes are left for the outer loop to resynchronise
                // on.
                if (nextStartCode == 442 || nextStartCode == 441 ||
                    nextStartCode.ushr(8) != 1
                ) {
                    break
                }
                scratch.H(4)
                if (scratch.a() < 2) {
                    scratch.G(limit)
                    break
                }
                val packetLength = scratch.A()
                // Clamped to the buffer limit, so a packet length that points past the window
                // cannot move the position out of range.
                scratch.G(min(scratch.c, scratch.b + packetLength))
            }
            lastPackEnd = scratch.b
        }

        // Without any timestamp the default result is returned. Otherwise the caller continues
        // from the end of the last complete pack.
        return if (lastTimestamp != -9223372036854775807L) O2.g_2(
            -2,
            lastTimestamp,
            position + lastPackEnd,
        ) else O2.g_2.d
    }

    override fun d(type: te.d_2): Me.a_2? {
        val reference = (secondary as r_2).get(V7.c_2.i(type)) as V_2
        val cached = reference.a.get()
        return ((cached ?: reference.a(P_2(10, this, type))) as Qe.k_2).a
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun f() {
        val empty = s2.v_2.f
        val scratch = secondary as s2.n_2
        scratch.E(empty.size, empty)
    }

    fun buildEvents(): A8.a_2 {
        // events is required. Building without it throws IllegalStateException, which names the
        // missing property.
        val s1 = if (primary as Iterable<*>? == null) " events" else ""
        if (s1.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(s1))
        }
        return A8.a_2(primary as Iterable<*>?, secondary as ByteArray?)
    }

    override fun h(call: Ze.i_2, e: IOException) {
        var thr: Throwable = e
        @Suppress("UNCHECKED_CAST")
        val continuation = secondary as Ae.j_2<B_2>

        // A cancelled continuation is not resumed again.
        if (continuation.isCancelled) return

        if (e is StreamAdapterIOException) {
            val cause = e.cause
            // The wrapped cause is reported instead of the adapter's own exception.
            if (cause != null) thr = cause
        } else if (e is SocketTimeoutException) {
            val message = e.message
            val request = primary as yd.e_2
            // The timeout message decides whether it is reported as a connect timeout or as a
            // socket timeout.
            if (message != null && message.contains("connect", true)) {
                thr = rd.N_2.a(request, e)
            } else {
                thr = rd.N_2.b(request, e)
            }
        }
        continuation.resumeWith(Result.failure(thr))
    }

    fun buildFiles(): H_2 {
        val s1 = if (primary as List<*>? == null) " files" else ""
        if (s1.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(s1))
        }
        return H_2(primary as List<*>?, secondary as String?)
    }

    fun buildProto(): com.google.protobuf.h_2 {
        // The writer must have used up its full preallocated size. Returning a partly filled
        // buffer would expose its unwritten bytes.
        if ((primary as com.google.protobuf.m).v0() != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
        return com.google.protobuf.h_2(secondary as ByteArray)
    }

    suspend fun fetchRawStats(i1: Int): Any? {
        val response = (primary as StatsService).fetchStats(i1)
        return response.body()
    }

    suspend fun fetchSegments(query: Map<*, *>): List<*> {
        val payload = (primary as StatsService).fetchSegments(query) as SegmentPayload
        val dispatcher = secondary as C_2
        return withContext(dispatcher, ParseSegmentsTask(payload, null)) as List<*>
    }

    /**
     * Writes ecBytes error-correction values into the tail of toEncode. The first size - ecBytes
     * entries are the data. For example, with size 10 and ecBytes 4, entries 0..5 are read and
     * entries 6..9 are overwritten.
     */
    fun encodeErrorCorrection(toEncode: IntArray, ecBytes: Int) {
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        @Suppress("UNCHECKED_CAST")
        val generators = secondary as ArrayList<Xa.b_2>
        val size = generators.size
        val field = primary as Xa.a_2
        // generators[n] holds the degree-n generator. The list starts with only degree 0 and grows
        // lazily, and later calls reuse the cached polynomials.
        if (ecBytes >= size) {
            // Extend the cached generator polynomials up to the requested degree.
            var lastGenerator = generators[generators.size - 1]
            var degree = generators.size
            while (degree <= ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                // Each step multiplies by (x + α^(degree-1+f)). The f term taken from the field
                // shifts which power of α the product starts at.
                factor[1] = field.a[degree - 1 + field.f]
                if (factor[0] == 0) {
                    // Strip leading zero coefficients.
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedLength = 2 - firstNonZero
                        val trimmed = IntArray(trimmedLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.a
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.b
                // A zero leading coefficient marks the zero polynomial, and the product with it is
                // zero.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.c
                } else {
                    val product = IntArray(coefficients.size + factor.size - 1)
                    for (i in coefficients.indices) {
                        val coefficient = coefficients[i]
                        for (j in factor.indices) {
                            // Addition in this field is XOR, so each partial product is folded in
                            // with xor rather than added.
                            product[i + j] = product[i + j] xor lastField.a(coefficient, factor[j])
                        }
                    }
                    lastGenerator = Xa.b_2(lastField, product)
                }
                generators.add(lastGenerator)
                degree++
            }
        }
        val generator = generators[ecBytes]
        var info = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        if (dataBytes > 1 && info[0] == 0) {
            // Strip leading zero coefficients.
            var firstNonZero = 1
            while (firstNonZero < dataBytes && info[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                info = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(info, firstNonZero, trimmed, 0, trimmedLength)
                info = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = info.size
        // Appending ecBytes zero slots multiplies the data polynomial by x^ecBytes. The remainder
        // of the division then fits exactly in the EC slots.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            // Multiplying by 1 leaves the coefficient unchanged. It goes through the field only to
            // stay within its multiplication rules.
            shifted[i] = field.a(info[i], 1)
        }
        var remainder = Xa.b_2(field, shifted)
        if (field != generator.a) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val divisorCoefficients = generator.b
        if (divisorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val divisorDegree = generator.b()
        val leadingTerm = divisorCoefficients[divisorCoefficients.size - 1 - divisorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        val leadingLog = field.b[leadingTerm]
        // The inverse of the leading term is α^(d-1-log). It is computed once, so every division
        // step scales by a table lookup.
        val inverseIndex = field.d - leadingLog - 1
        val inverseLeadingTerm = field.a[inverseIndex]
        val zero = field.c
        var quotient = zero
        // Polynomial long division by the generator.
        while (remainder.b() >= generator.b()) {
            val remainderCoefficients = remainder.b
            if (remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.b() - generator.b()
            val remainderDegree = remainder.b()
            val scale = field.a(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseLeadingTerm,
            )
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val divisorField = generator.a
            val term: Xa.b_2
            if (scale == 0) {
                term = divisorField.c
            } else {
                val divisorLength = divisorCoefficients.size
                val product = IntArray(divisorLength + degreeDifference)
                for (i in 0 until divisorLength) {
                    product[i] = divisorField.a(divisorCoefficients[i], scale)
                }
                term = Xa.b_2(divisorField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: Xa.b_2
            if (scale == 0) {
                monomial = zero
            } else {
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = Xa.b_2(field, monomialCoefficients)
            }
            quotient = quotient.a(monomial)
            remainder = remainder.a(term)
        }
        val quotientAndRemainder = arrayOf(quotient, remainder)
        val ecCoefficients = quotientAndRemainder[1].b
        // The remainder can have fewer than ecBytes coefficients when its high terms are zero.
        // Those slots are zero-filled first, so the EC block always keeps its full length.
        val numZeroCoefficients = ecBytes - ecCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, ecCoefficients.size)
    }

    fun flushPending() {
        val pending = secondary as h0_2
        val snapshot = j0.n_2.h(j0.n_2.a.f() as j0.g_2, null, false)
        val value: T.a_2?
        try {
            val previous = snapshot.j()
            try {
                value = pending.value as T.a_2?
            } finally {
                j0.g_2.p(previous)
            }
        } finally {
            snapshot.c()
        }

        // Redo entries are cleared because a new edit invalidates them. Undo entries are then
        // dropped from the oldest end until the total leaves room for one more, with A as the
        // capacity.
        if (value != null) {
            // Record the pending operation, dropping the oldest entries beyond capacity.
            val history = primary as C0.v_2
            (history.C as j0.r_2).clear()
            var undoStack: j0.r_2
            while (true) {
                val size = (history.B_3 as j0.r_2).size
                val total = (history.C as j0.r_2).size + size
                val limit = history.A - 1
                undoStack = history.B_3 as j0.r_2
                if (total <= limit) {
                    break
                }
                undoStack.removeFirst()
            }
            undoStack.add(value)
        }
        pending.value = null
    }

    /**
     * Returns a memory-cache hit only if it suits this request. Hardware bitmaps require the
     * request to allow them, and the size must match the transformation size, or the requested
     * dimensions within 1 px, or be acceptable under inexact sizing.
     */
    fun lookupCachedResult(
        request: v4.i_2,
        key: t4.b_2,
        size: w4.f_2,
        scale: w4.e_2,
    ): t4.c_2? {
        if (!request.t.z) return null

        val memoryCache = (primary as k4.k_2).c.value as t4.d_2?
        val cached: t4.c_2? = if (memoryCache != null) {
            // The first cache level is checked first, then the second level as a fallback.
            memoryCache.a.a(key) ?: memoryCache.b.a(key)
        } else {
            null
        }
        if (cached != null) {
            val bitmap = cached.a
            // A null bitmap config is treated as ARGB_8888, so only a real HARDWARE config
            // triggers the hardware check.
            val config: Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888
            val valid: Boolean
            if (config == Bitmap.Config.HARDWARE && !request.q) {
                valid = false
            } else {
                val isSampled = cached.b["coil#is_sampled"] as? Boolean ?: false
                if (size != w4.f_2.c) {
                    val transformationSize = key.A["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        valid = transformationSize == size.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.a
                        val dstWidth = if (widthDimension is w4.a_2) widthDimension.g else Int.MAX_VALUE
                        val heightDimension = size.b
                        val dstHeight = if (heightDimension is w4.a_2) heightDimension.g else Int.MAX_VALUE
                        val multiplier = Ae.J_2.k(width, height, dstWidth, dstHeight, scale)
                        val allowInexactSize = z4.c_2.a(request)
                        var sizeMatches = false
                        if (allowInexactSize) {
                            // The multiplier is capped at 1, so an inexact match never accepts an
                            // upscaled target.
                            val downsample = if (multiplier > 1.0) 1.0 else multiplier
                            if (abs(dstWidth - width * downsample) <= 1.0 ||
                                abs(dstHeight - downsample * height) <= 1.0
                            ) {
                                sizeMatches = true
                            }
                        } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                            (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                        ) {
                            sizeMatches = true
                        }
                        valid = sizeMatches ||
                            !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                    }
                } else {
                    // For the original-size request, only non-sampled bitmaps qualify, because a
                    // sampled bitmap is smaller than the source.
                    valid = !isSampled
                }
            }
            if (valid) {
                return cached
            }
        }
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        val owner = primary as o9.j_2
        val source = secondary as TaskCompletionSource<*>
        // Removes the source under the owner's lock, so a completed task no longer stays in the
        // owner's set.
        synchronized(owner.f) { owner.e.remove(source) }
    }

    fun getWriter(): com.google.protobuf.m {
        return primary as com.google.protobuf.m
    }

    override fun eventName(): String {
        return primary as String
    }

    override fun parameters(): Map<*, *>? {
        return secondary as Map<*, *>?
    }

    override fun s(call: Ze.i_2, response: B_2) {
        // The response is delivered only while the call is not flagged, so no continuation is
        // resumed twice.
        if (!call.O) {
            @Suppress("UNCHECKED_CAST")
            (secondary as Ae.j_2<B_2>).resumeWith(Result.success(response))
        }
    }

    /**
     * The lock flag records a class that is missing. After the first ClassNotFoundException,
     * lookups are skipped and null is returned on every later call.
     */
    fun createExtractor(vararg parameters: Any?): O2.p_2? {
        val lock = secondary as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(lock) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    constructor = (primary as B2.q_2).e()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    // Any failure other than a missing class is rethrown and is not cached, so the
                    // next call tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        val extractorConstructor = constructor ?: return null
        try {
            return extractorConstructor.newInstance(*parameters) as O2.p_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun getLongPreference(key: String): Long? {
        val statement = Z6.d_2.e(1, "SELECT long_value FROM Preference where `key`=?")
        statement.k(1, key)
        val db = primary as androidx.room.s
        // Checked before a blocking query, and the statement is released even when reading fails.
        db.assertNotSuspendingTransaction()
        val cursor = W7.i_2.r(db, statement, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    suspend fun fetchMetadata(): Any? {
        val response = (primary as StatsService).fetchMetadata()
        return response.body()
    }

    fun getFiles(): List<*>? {
        return primary as List<*>?
    }

    suspend fun fetchSerializableItems(i1: Int): Serializable {
        @Suppress("UNCHECKED_CAST")
        val entries = (primary as StatsService).fetchItems(i1) as Iterable<StatEntry>
        // Presizes the list when the count is known, and otherwise starts with a capacity of 10.
        val list = ArrayList<Stat>(if (entries is Collection<*>) entries.size else 10)
        for (entry in entries) {
            list.add(Stat(entry.score, entry.count, entry.label))
        }
        return list
    }

    fun insertRecord(record: Record) {
        val db = primary as androidx.room.s
        db.assertNotSuspendingTransaction()
        // Marking the transaction successful only after the insert means a failed insert rolls
        // back in endTransaction.
        db.beginTransaction()
        try {
            (secondary as RecordInsertAdapter).insert(record)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    suspend fun addUserId(i1: Int) {
        // Reads the current selection once and saves a copy with the id added. Adding an id that
        // is already present leaves the set unchanged.
        val selection = (secondary as SelectionReader).store.preferences.selection.first() as Selection
        val ids = selection.ids.toMutableSet()
        ids.add(i1)
        val updatedIds = ids.toSet()
        val store = primary as SelectionStore
        withContext(store.dispatcher, SaveSelectionTask(store, updatedIds, null))
    }
}
