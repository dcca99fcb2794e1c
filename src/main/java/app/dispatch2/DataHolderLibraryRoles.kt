/*
 * Stores two untyped slots, primary and secondary, whose contents depend on which constructor ran;
 * most methods cast them back to what that constructor stored and fail with a ClassCastException
 * if called on an instance built for another role. The roles cover content-capture notifications
 * for a host view, coil memory-cache keys and lookups, RecyclerView item-animation records,
 * WorkManager stop requests, install-referrer handling, MPEG program-stream timestamp search,
 * serializer caching, network callbacks that resume a coroutine, payload builders, Reed-Solomon
 * error-correction encoding, Room preference access, and text-undo history. Within a role, the
 * methods share state only through the two slots. In the undo role, mergeTextEvent must be
 * followed eventually by flushPending, or the last pending edit never reaches the history.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.dispatch2

import analytics.DemographicQuestion
import analytics3.LoadSuspendLambda
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.RemoteException
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.foundation.text.input.internal.undo.TextDeleteType
import androidx.compose.foundation.text.input.internal.undo.TextEditType
import androidx.compose.foundation.text.input.internal.undo.TextUndoOperation
import androidx.compose.foundation.text.input.internal.undo.UndoManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.coreshims.AutofillIdCompat
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import androidx.compose.ui.platform.coreshims.ViewStructureCompat
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.datastore.core.DataStore
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ts.PsBinarySearchSeeker
import androidx.media3.extractor.ts.PsDurationReader
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewInfoStore
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import api.SegmentPayload
import api.StatEntry
import app.model.AgeFormatter
import coil.EventListener
import coil.RealImageLoader
import coil.decode.DataSource
import coil.decode.DecodeUtils
import coil.intercept.RealInterceptorChain
import coil.key.Keyer
import coil.memory.MemoryCache
import coil.memory.RealMemoryCache
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.util.allowInexactSize
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.backends.AutoValue_BackendRequest
import com.google.android.datatransport.runtime.backends.BackendRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.internal.zzt
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.UnsafeByteOperations
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.GenericGFPoly
import documents.ReplaceDocumentsTask
import flows.MappedFlow
import invitations.ApplyResponseTask
import invitations.InvitationResponse
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.CacheEntry
import kotlinx.serialization.internal.ClassValueReferences
import kotlinx.serialization.internal.MutableSoftReference
import kotlinx.serialization.internal.SerializerCache
import model.Selection
import model.Stat
import network.StatsService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import remote.RefreshTask
import repository.ItemsRepository
import repository.SelectionReader
import selection.SaveSelectionTask
import selection.SelectionStore
import source.ItemSource
import stats.ParseSegmentsTask
import timber.log.Timber

/**
 * The roles R8 merged into [DataHolder] from library internals (Autofill/content capture, coil,
 * RecyclerView, WorkManager, Install Referrer, media3, Crashlytics, datatransport, zxing, OkHttp,
 * kotlinx-serialization, Compose text undo), moved unchanged out of `DataHolder.kt`, whose app roles
 * compile; kept out of the build (see the README).
 */
class DataHolder : SerializerCache<Any?>, InstallReferrerStateListener, LoadSuspendLambda, OnCompleteListener<Any?>, Callback, BinarySearchSeeker.TimestampSeeker {

    /**
     * Second role slot; for example a host View, a scratch ParsableByteArray, a pending-edit
     * MutableState, a coroutine continuation or the generator cache, depending on the constructor
     * or setter that wrote it.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * First role slot; paired with the secondary slot, for example a content-capture session, an
     * image loader, a RecyclerView record map, an undo history or a Room database.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Item-source role: the items list goes in primary and its owner in secondary; setItems can
     * later replace only the list.
     */
    constructor(owner: ItemSource, items: ArrayList<*>) {
        primary = items
        secondary = owner
    }

    /**
     * Reed-Solomon role: primary is the field, and secondary caches generator polynomials indexed
     * by degree, seeded at index 0 with the constant polynomial 1 so that encodeErrorCorrection
     * can extend the cache from there.
     */
    constructor(field: GenericGF) {
        primary = field
        val list = ArrayList<GenericGFPoly>()
        secondary = list
        list.add(GenericGFPoly(field, intArrayOf(1)))
    }

    /**
     * The kind selects the role and marker is not read; kind 12 leaves both slots null, and any
     * kind not listed falls through to the undo-history role.
     */
    constructor(kind: Int, marker: Boolean) {
        when (kind) {
            // Kind 11 stores a newly built value, with its b field set to NaN, in primary and
            // another new value in secondary.
            11 -> {
                val bounds = E.c_2(4)
                bounds.b = Float.NaN
                primary = bounds
                secondary = N_2()
            }
            12 -> {
            }
            // Kind 18 backs takeTransitionInfo, putTransition, clearDirtyFlag and
            // removeTransition: a holder-to-record map in primary and the changed-holder array in
            // secondary.
            18 -> {
                primary = SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>()
                secondary = LongSparseArray<RecyclerView.ViewHolder>()
            }
            // Kind 19 stores a plain object in primary and an empty insertion-ordered map in
            // secondary.
            19 -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                // Undo role for mergeTextEvent and flushPending: the history goes in primary and
                // the single pending operation, starting as null, in secondary as snapshot state
                // with structural equality.
                val history = UndoManager<TextUndoOperation>()
                primary = history
                secondary = mutableStateOf<TextUndoOperation?>(null, structuralEqualityPolicy())
            }
        }
    }

    /**
     * Serializer-cache role: primary is the compute function called on a cache miss, and secondary
     * holds per-class soft references read by get.
     */
    constructor(compute: (KClass<*>) -> KSerializer<Any?>?) {
        primary = compute
        secondary = ClassValueReferences<CacheEntry<Any?>>()
    }

    /**
     * Content-capture role used by toAutofillId, createViewStructure, setViewText,
     * notifyChildrenAppearing and setViewTreeIds.
     */
    constructor(session: ContentCaptureSession, view: View) {
        primary = session
        secondary = view
    }

    /**
     * WorkManager role: enqueueWork builds stop requests for the processor and posts them to the
     * executor.
     */
    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        primary = processor
        secondary = workTaskExecutor
    }

    /**
     * Extension-loader role: the flag in secondary starts false and also serves as the lock in
     * createExtractor; once set it stops further class-loading attempts.
     */
    constructor(supplier: DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier) {
        primary = supplier
        secondary = AtomicBoolean(false)
    }

    /**
     * Protobuf role: the buffer is exactly size bytes and the writer in primary fills it directly,
     * so buildProto succeeds only after exactly size bytes have been written through getWriter.
     */
    constructor(size: Int) {
        val buffer = ByteArray(size)
        secondary = buffer
        primary = CodedOutputStream.newInstance(buffer)
    }

    companion object {

        /**
         * Turns a memory-cache hit into a result sourced from the memory cache: the bitmap is
         * wrapped in a drawable built with the request context's resources, and the entry's extras
         * supply the disk-cache key and sampled flag.
         */
        @JvmStatic
        fun newCachedResult(chain: RealInterceptorChain?, request: ImageRequest, key: MemoryCache.Key, value: MemoryCache.Value): SuccessResult {
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val extras = value.extras
            // Missing or wrongly typed extras fall back to null for the disk-cache key and false
            // for the sampled flag.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            // A null chain, or any chain that is not a RealInterceptorChain, counts as not
            // placeholder-cached.
            val isPlaceholderCached = chain is RealInterceptorChain && chain.isPlaceholderCached
            return SuccessResult(drawable, request, DataSource.MEMORY_CACHE, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        /**
         * Factory equivalent to the session-and-view constructor.
         */
        @JvmStatic
        fun forSession(session: ContentCaptureSession, view: View): DataHolder {
            return DataHolder(session, view)
        }
    }

    /**
     * Builds the id of a virtual child from the host view's autofill id and the given virtual id;
     * requireNotNull throws IllegalArgumentException if the host view has no autofill id.
     */
    fun toAutofillId(virtualId: Long): AutofillId {
        val hostId = requireNotNull(ViewCompatShims.getAutofillId(secondary as View))
        return ContentCaptureSessionCompat.Api29Impl.newAutofillId(primary as ContentCaptureSession, hostId.toAutofillId(), virtualId)
    }

    /**
     * An explicit memoryCacheKey on the request wins outright. Otherwise the first registered
     * keyer whose class accepts the data and returns a non-null string gives the base key, and
     * null is returned when none does, meaning the result is not memory-cached.
     */
    fun createCacheKey(request: ImageRequest, data: Any, options: Options, eventListener: EventListener): MemoryCache.Key? {
        val explicitKey = request.memoryCacheKey
        if (explicitKey != null) {
            return explicitKey
        }
        // Keyers are tried in registration order, and a keyer that returns null lets the search go
        // on to the next one.
        val keyers = (primary as RealImageLoader).components.keyers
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
            val keyer = pair.first as Keyer<Any>
            // isAssignableFrom also matches subclasses, so a keyer registered for a supertype
            // still applies to the data.
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.key(data, options)
                if (base != null) {
                    break
                }
            }
            index++
        }
        // With no base key there is nothing to cache under, so the caller gets null.
        if (base == null) {
            return null
        }
        val parameters = request.parameters
        val parameterKeys: Map<String, String>
        if (parameters.isEmpty()) {
            parameterKeys = emptyMap()
        } else {
            parameterKeys = LinkedHashMap()
            val iterator = parameters.iterator()
            if (iterator.hasNext()) {
                // No parameter entry type exists that could be cast here.
                val entryValue = iterator.next().second
                if (entryValue != null) {
                    throw ClassCastException()
                }
                throw NullPointerException()
            }
        }
        // With no transformations and no parameters, the key is the bare base string with empty
        // extras.
        val transformations = request.transformations
        if (transformations.isEmpty() && parameterKeys.isEmpty()) {
            return MemoryCache.Key(base, emptyMap())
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
            // Recording the requested size lets lookupCachedResult insist on an exact size match
            // for transformed results, rather than using its tolerance checks.
            extras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(base, extras)
    }

    /**
     * Creates a structure for a virtual child inside the session and wraps it in the compat type.
     */
    fun createViewStructure(id: AutofillId, virtualId: Long): ViewStructureCompat {
        val structure = ContentCaptureSessionCompat.Api29Impl.newVirtualViewStructure(primary as ContentCaptureSession, id, virtualId)
        return ViewStructureCompat.toViewStructureCompat(structure)
    }

    /**
     * Forwards the child's new text, which may be null, to the session.
     */
    fun setViewText(id: AutofillId, sequence: CharSequence?) {
        ContentCaptureSessionCompat.Api29Impl.notifyViewTextChanged(primary as ContentCaptureSession, id, sequence)
    }

    /**
     * Reports a batch of child view structures as appeared.
     */
    fun notifyChildrenAppearing(list: ArrayList<*>) {
        val sdk = Build.VERSION.SDK_INT
        val session = primary as ContentCaptureSession
        // From API 34 the whole list is sent in one batch call.
        if (sdk >= 34) {
            @Suppress("UNCHECKED_CAST")
            ContentCaptureSessionCompat.Api34Impl.notifyViewsAppeared(session, list as List<ViewStructure>)
        } else {
            // Below 34 each child is sent on its own, bracketed by a host-view structure flagged
            // as appearing before and another flagged as appeared after, so the platform receives
            // the batch as one tree update.
            val view = secondary as View
            val structure = ContentCaptureSessionCompat.Api29Impl.newViewStructure(session, view)
            ContentCaptureSessionCompat.Api23Impl.getExtras(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true)
            ContentCaptureSessionCompat.Api29Impl.notifyViewAppeared(session, structure)
            for (i2 in 0 until list.size) {
                ContentCaptureSessionCompat.Api29Impl.notifyViewAppeared(session, list[i2] as ViewStructure)
            }
            // A fresh structure is needed for the closing marker; the opening one has already been
            // sent.
            val structure1 = ContentCaptureSessionCompat.Api29Impl.newViewStructure(session, view)
            ContentCaptureSessionCompat.Api23Impl.getExtras(structure1).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true)
            ContentCaptureSessionCompat.Api29Impl.notifyViewAppeared(session, structure1)
        }
    }

    /**
     * Reports the given virtual child ids as disappeared under the host view's autofill id, which
     * must be non-null.
     */
    fun setViewTreeIds(ls: LongArray) {
        val sdk = Build.VERSION.SDK_INT
        val view = secondary as View
        val session = primary as ContentCaptureSession
        // From API 34 the disappearance is sent alone.
        if (sdk >= 34) {
            ContentCaptureSessionCompat.Api29Impl.notifyViewsDisappeared(session, requireNotNull(ViewCompatShims.getAutofillId(view)).toAutofillId(), ls)
        } else {
            // Below 34 the same appearing and appeared marker structures bracket the
            // disappearance.
            val structure = ContentCaptureSessionCompat.Api29Impl.newViewStructure(session, view)
            ContentCaptureSessionCompat.Api23Impl.getExtras(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true)
            ContentCaptureSessionCompat.Api29Impl.notifyViewAppeared(session, structure)
            ContentCaptureSessionCompat.Api29Impl.notifyViewsDisappeared(session, requireNotNull(ViewCompatShims.getAutofillId(view)).toAutofillId(), ls)
            val structure1 = ContentCaptureSessionCompat.Api29Impl.newViewStructure(session, view)
            ContentCaptureSessionCompat.Api23Impl.getExtras(structure1).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true)
            ContentCaptureSessionCompat.Api29Impl.notifyViewAppeared(session, structure1)
        }
    }

    /**
     * Returns the pre-layout info for flag 4 or the post-layout info for flag 8, and clears that
     * bit. Example: a record with flags 12 taken with 4 returns preInfo and keeps flags 8; taking
     * 8 next returns postInfo, leaves no bit of 0xc set, and removes and recycles the record.
     */
    fun takeTransitionInfo(holder: RecyclerView.ViewHolder, flag: Int): RecyclerView.ItemAnimator.ItemHolderInfo? {
        @Suppress("UNCHECKED_CAST")
        val records = primary as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>
        val index = records.indexOfKey(holder)
        // An unknown holder yields null and changes nothing.
        if (index < 0) {
            return null
        }
        val record = records.valueAt(index) as ViewInfoStore.InfoRecord?
        if (record != null) {
            val flags = record.flags
            // If the requested bit is not set, nothing is cleared and null is returned.
            if ((flags and flag) != 0) {
                val remaining = flags and flag.inv()
                record.flags = remaining
                val info: RecyclerView.ItemAnimator.ItemHolderInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // Once neither the pre bit nor the post bit remains, the record leaves the map and
                // returns to the shared pool with its infos nulled, so the pool does not keep
                // holder infos alive.
                if ((remaining and 0xc) == 0) {
                    records.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    ViewInfoStore.InfoRecord.sPool.release(record)
                }
                return info
            }
        }
        return null
    }

    // Merges the new edit into the pending one when both belong to the same typing burst.
    fun mergeTextEvent(operation: TextUndoOperation) {
        // The pending slot holds at most one operation, the edit still being built up before it
        // enters history.
        @Suppress("UNCHECKED_CAST")
        val pending = secondary as MutableState<TextUndoOperation?>
        var combined: TextUndoOperation? = null
        // The pending value is read without read observation, so reading it here does not make
        // the caller depend on it.
        val value: TextUndoOperation? = Snapshot.withoutReadObservation { pending.value as TextUndoOperation? }

        // With nothing pending, the edit simply becomes the pending one.
        if (value == null) {
            pending.value = operation
            return
        }
        // Merging needs both operations to allow it and the new one to come at most 4999 ms after
        // the pending one started; an earlier timestamp never merges.
        if (value.canMerge && operation.canMerge) {
            val newTime = operation.timeInMillis
            val lastTime = value.timeInMillis
            if (newTime >= lastTime && newTime - lastTime < 5000) {
                val lastInserted = value.postText
                // A pending or new insert of exactly a line break never merges, so each new line
                // starts its own undo step.
                if (lastInserted != "\n" && lastInserted != "\r\n") {
                    val newInserted = operation.postText
                    if (newInserted != "\n" && newInserted != "\r\n") {
                        val newKind = operation.textEditType
                        val lastKind = value.textEditType
                        if (lastKind == newKind) {
                            val lastIndex = value.index
                            val newIndex = operation.index
                            // Inserts merge only when the new one starts where the pending text
                            // ended. Example: "a" at index 3 followed by "b" at index 4 becomes
                            // one insert of "ab" at 3, keeping the first selection and time.
                            if (lastKind == TextEditType.Insert && lastInserted.length + lastIndex == newIndex) {
                                combined = TextUndoOperation(
                                    value.index,
                                    "",
                                    lastInserted + newInserted,
                                    value.preSelection,
                                    operation.postSelection,
                                    value.timeInMillis,
                                )
                            } else if (lastKind == TextEditType.Delete && value.deletionType == operation.deletionType &&
                                (value.deletionType == TextDeleteType.Start || value.deletionType == TextDeleteType.End)
                            ) {
                                val newDeleted = operation.preText
                                val deletedEnd = newDeleted.length + newIndex
                                val lastDeleted = value.preText
                                // Deleting just before the pending range, as repeated backward
                                // deletes do, prepends the text. Example: pending "c" at 5, then
                                // "b" at 4; 1 + 4 equals 5, so the merge gives "bc" at 4.
                                if (lastIndex == deletedEnd) {
                                    combined = TextUndoOperation(
                                        operation.index,
                                        newDeleted + lastDeleted,
                                        "",
                                        value.preSelection,
                                        operation.postSelection,
                                        value.timeInMillis,
                                    )
                                } else {
                                    val startIndex = value.index
                                    // Deleting again at the same index, as repeated forward
                                    // deletes do, appends the new text after the pending deleted
                                    // text.
                                    if (startIndex == newIndex) {
                                        combined = TextUndoOperation(
                                            startIndex,
                                            lastDeleted + newDeleted,
                                            "",
                                            value.preSelection,
                                            operation.postSelection,
                                            value.timeInMillis,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A merge replaces the pending edit in place, and the history is untouched.
        if (combined != null) {
            pending.value = combined
            return
        }
        // When the edits cannot merge, the old pending edit is committed first, so history keeps
        // edit order and the new edit starts a fresh burst.
        flushPending()
        pending.value = operation
    }

    /**
     * Clears bit 1 of the holder's record and leaves the other bits alone; a holder without a
     * record is ignored.
     */
    fun clearDirtyFlag(key: RecyclerView.ViewHolder) {
        val record = (primary as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>).get(key) ?: return
        record.flags = record.flags and 1.inv()
    }

    fun removeTransition(holder: RecyclerView.ViewHolder) {
        // Remove this holder's slot, searching from the end.
        val changedHolders = secondary as LongSparseArray<*>
        // Searching from the end hits the most recently added entry first. removeAt only marks the
        // slot deleted, so compaction can happen later.
        for (i1 in changedHolders.size() - 1 downTo 0) {
            if (holder === changedHolders.valueAt(i1)) {
                changedHolders.removeAt(i1)
                break
            }
        }
        // The holder's record, if any, is reset and recycled to the pool just as
        // takeTransitionInfo does.
        val record = (primary as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>).remove(holder)
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            ViewInfoStore.InfoRecord.sPool.release(record)
        }
    }

    /**
     * Replaces only the items list and leaves the owner in secondary.
     */
    fun setItems(items: ArrayList<*>) {
        primary = items
    }

    /**
     * Sets the bytes that buildEvents passes along; null is not accepted here.
     */
    fun setBytes(bs: ByteArray) {
        secondary = bs
    }

    /**
     * Rejects null right away, so buildFiles fails only when setFiles was never called.
     */
    fun setFiles(files: List<*>?) {
        if (files == null) {
            throw NullPointerException("Null files")
        }
        primary = files
    }

    /**
     * Sets the optional second value that buildFiles passes along.
     */
    fun setSecondaryText(text: String) {
        secondary = text
    }

    /**
     * Stops the given token's work through the processor; the stop is posted to the task executor,
     * not run on the calling thread.
     */
    fun enqueueWork(workSpecId: StartStopToken, reason: Int) {
        val runnable = StopWorkRunnable(primary as Processor, workSpecId, false, reason)
        (secondary as TaskExecutor).executeOnTaskThread(runnable)
    }

    /**
     * Records the install referrer in the app-events shared preferences, then closes the client
     * connection; the crash-shield check skips all work for an instance already marked as
     * crashing.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        val referrerClient = primary as InstallReferrerClient
        try {
            // Code 2 only marks the referrer as updated; any other nonzero code writes nothing,
            // but the connection is still closed below.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    FacebookSdk
                        .getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
            } else {
                // A RemoteException while reading the details returns at once, without marking the
                // referrer updated and without closing the connection.
                val details: ReferrerDetails
                try {
                    details = referrerClient.installReferrer
                } catch (e: RemoteException) {
                    return
                }
                val installReferrer = details.installReferrer
                // The referrer string is saved only when it contains "fb" or "facebook", with case
                // taken into account, but the updated flag is set either way.
                if (installReferrer != null &&
                    (installReferrer.contains("fb", false) ||
                        installReferrer.contains("facebook", false))
                ) {
                    FacebookSdk
                        .getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", installReferrer)
                        .apply()
                }
                FacebookSdk
                    .getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }

            // Errors from closing the connection are ignored, so they never reach the crash
            // shield.
            try {
                referrerClient.endConnection()
            } catch (exception: Exception) {
            }
        } catch (e: Throwable) {
            // Any other throwable goes to the crash shield instead of reaching the caller.
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * Stores the post-layout info for the holder and sets bit 8, taking a pooled record if the
     * holder has none yet.
     */
    fun putTransition(holder: RecyclerView.ViewHolder, info: RecyclerView.ItemAnimator.ItemHolderInfo) {
        @Suppress("UNCHECKED_CAST")
        val records = primary as SimpleArrayMap<RecyclerView.ViewHolder, ViewInfoStore.InfoRecord>
        var record = records.get(holder)
        if (record == null) {
            record = ViewInfoStore.InfoRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Scans up to 20000 bytes from the current input position for pack headers and compares each
     * adjusted timestamp with the target. It returns the position of a pack near the target, an
     * overestimate if the first timestamp found is already past it, an underestimate from the last
     * pack seen, or no timestamp when none is found.
     */
    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): BinarySearchSeeker.TimestampSearchResult {
        val position = input.position
        // Near the end of input the window shrinks to the remaining bytes.
        val bytesToSearch = min(20000L, input.length - position).toInt()
        val scratch = secondary as ParsableByteArray

        // peekFully reads without moving the input position, so the seeker's position stays where
        // the search began.
        scratch.reset(bytesToSearch)
        input.peekFully(scratch.data, 0, bytesToSearch, false)

        var lastPackEnd = -1
        var lastTimestampPosition = -1
        // Both the start and later checks use this value as the sentinel for "no timestamp read
        // yet", and readScrValueFromPack returns it when a pack has no usable clock value.
        var lastTimestamp = -9223372036854775807L
        while (scratch.bytesLeft() >= 4) {
            // Look for the next pack header start code.
            if (PsBinarySearchSeeker.peekIntAtPosition(scratch.data, scratch.position) != 442) {
                scratch.skipBytes(1)
                continue
            }
            scratch.skipBytes(4)
            // skipBytes(4) has stepped past the start code, so the clock value is read from the
            // pack body.
            val scr = PsDurationReader.readScrValueFromPack(scratch)
            if (scr != -9223372036854775807L) {
                val timeUs: Long = (primary as TimestampAdjuster).adjustTsTimestamp(scr)
                // A first timestamp past the target gives an overestimate at the window start;
                // otherwise the previous pack's position is the answer.
                if (timeUs > targetTimestamp) {
                    return if (lastTimestamp == -9223372036854775807L) {
                        BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timeUs, position)
                    } else {
                        BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position + lastTimestampPosition)
                    }
                } else if (100000L + timeUs > targetTimestamp) {
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(
                        position + scratch.position,
                    )
                }
                // This position is taken after the clock value was read, and it is the position a
                // later overshoot returns.
                lastTimestampPosition = scratch.position
                lastTimestamp = timeUs
            }

            val limit = scratch.limit()
            // A truncated pack header ends the scan: jumping to the limit makes bytesLeft zero,
            // and the outer loop exits.
            if (scratch.bytesLeft() < 10) {
                scratch.setPosition(limit)
                lastPackEnd = scratch.position
                continue
            }

            scratch.skipBytes(9)
            // Only the low three bits of this byte give the stuffing length, so at most 7 bytes
            // are skipped.
            val packStuffingLength = scratch.readUnsignedByte() and 0x07
            if (scratch.bytesLeft() < packStuffingLength) {
                scratch.setPosition(limit)
                lastPackEnd = scratch.position
                continue
            }
            scratch.skipBytes(packStuffingLength)
            if (scratch.bytesLeft() < 4) {
                scratch.setPosition(limit)
                lastPackEnd = scratch.position
                continue
            }
            // Skip the system header, if present.
            val startCode = PsBinarySearchSeeker.peekIntAtPosition(scratch.data, scratch.position)
            if (startCode == 443) {
                scratch.skipBytes(4)
                val headerLength = scratch.readUnsignedShort()
                if (scratch.bytesLeft() < headerLength) {
                    scratch.setPosition(limit)
                    lastPackEnd = scratch.position
                    continue
                }
                scratch.skipBytes(headerLength)
            }
            // Skip the packets that follow until the next pack or end code.
            while (scratch.bytesLeft() >= 4) {
                val nextStartCode = PsBinarySearchSeeker.peekIntAtPosition(scratch.data, scratch.position)
                // Packet skipping stops at another pack header, at the end code, or at any four
                // bytes whose first three are not 00 00 01, which is what ushr(8) != 1 detects.
                if (nextStartCode == 442 || nextStartCode == 441 ||
                    nextStartCode.ushr(8) != 1
                ) {
                    break
                }
                scratch.skipBytes(4)
                if (scratch.bytesLeft() < 2) {
                    scratch.setPosition(limit)
                    break
                }
                val packetLength = scratch.readUnsignedShort()
                // The jump is clamped to the limit, so a packet length running past the window
                // cannot move the position beyond the data.
                scratch.setPosition(min(scratch.limit(), scratch.position + packetLength))
            }
            // The underestimate returned at the end points just past the last fully walked pack.
            lastPackEnd = scratch.position
        }

        // An underestimate reports the last timestamp and the end of the last pack, so the binary
        // search continues after this window.
        return if (lastTimestamp != -9223372036854775807L) BinarySearchSeeker.TimestampSearchResult.underestimatedResult(
            lastTimestamp,
            position + lastPackEnd,
        ) else BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /**
     * Looks up the per-class soft reference; when the entry has been collected, getOrSetWithLock
     * computes it once under a lock, so concurrent misses do not build it twice. A null serializer
     * is still cached inside its entry.
     */
    override fun get(key: KClass<Any>): KSerializer<Any?>? {
        @Suppress("UNCHECKED_CAST")
        val reference = (secondary as ClassValueReferences<CacheEntry<Any?>>).get(key.java) as MutableSoftReference<CacheEntry<Any?>>
        // The lock-free read comes first, so cache hits pay no locking cost.
        val cached = reference.reference.get()
        @Suppress("UNCHECKED_CAST")
        return (cached ?: reference.getOrSetWithLock { CacheEntry((primary as (KClass<*>) -> KSerializer<Any?>?)(key)) }).serializer
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Resetting to the shared empty array drops the scratch buffer when a seek ends, so the next
     * search allocates it again.
     */
    override fun onSeekFinished() {
        val empty = Util.EMPTY_BYTE_ARRAY
        val scratch = secondary as ParsableByteArray
        scratch.reset(empty)
    }

    /**
     * Builds the backend request; null events raise IllegalStateException naming the missing
     * property, while the bytes may be null.
     */
    fun buildEvents(): BackendRequest {
        val s1 = if (primary as Iterable<*>? == null) " events" else ""
        if (s1.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(s1))
        }
        @Suppress("UNCHECKED_CAST")
        return AutoValue_BackendRequest(primary as Iterable<com.google.android.datatransport.runtime.EventInternal>?, secondary as ByteArray?)
    }

    /**
     * Resumes the waiting coroutine with a failure unless it was already cancelled, translating
     * stream-adapter errors to their cause and socket timeouts to the client's timeout types.
     */
    override fun onFailure(call: Call, e: IOException) {
        var thr: Throwable = e
        @Suppress("UNCHECKED_CAST")
        val continuation = secondary as CancellableContinuation<Response>

        if (continuation.isCancelled) return

        // A stream-adapter exception with no cause is passed on unchanged.
        if (e is StreamAdapterIOException) {
            val cause = e.cause
            if (cause != null) thr = cause
        } else if (e is java.net.SocketTimeoutException) {
            // A timeout whose message mentions "connect", ignoring case, becomes a connect
            // timeout; any other timeout, including one with no message, becomes a socket timeout
            // for the request.
            val message = e.message
            val request = primary as HttpRequestData
            if (message != null && message.contains("connect", true)) {
                thr = ConnectTimeoutException(request, e)
            } else {
                thr = SocketTimeoutException(request, e)
            }
        }
        continuation.resumeWith(Result.failure(thr))
    }

    /**
     * Builds the files payload, failing the same way as buildEvents when no file list was set; the
     * second value may be null.
     */
    fun buildFiles(): CrashlyticsReport.FilesPayload {
        val s1 = if (primary as List<*>? == null) " files" else ""
        if (s1.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(s1))
        }
        @Suppress("UNCHECKED_CAST")
        return AutoValue_CrashlyticsReport_FilesPayload(primary as List<CrashlyticsReport.FilesPayload.File>?, secondary as String?)
    }

    /**
     * The writer must have filled the buffer exactly; the array is then wrapped without copying,
     * so it must not be written to afterwards.
     */
    fun buildProto(): ByteString {
        if ((primary as CodedOutputStream).spaceLeft() != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
        }
        return UnsafeByteOperations.unsafeWrap(secondary as ByteArray)
    }

    /**
     * Computes ecBytes Reed-Solomon check symbols over the leading data symbols and writes them
     * into the tail of the same array. Example: size 5 with ecBytes 2 gives 3 data symbols, and
     * the results land at indexes 3 and 4.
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
        val generators = secondary as ArrayList<GenericGFPoly>
        val size = generators.size
        val field = primary as GenericGF
        // The cache holds generators for degrees 0 to size minus 1, so only a request at or above
        // that size extends it.
        if (ecBytes >= size) {
            // Extend the cached generator polynomials up to the requested degree.
            var lastGenerator = generators[generators.size - 1]
            var degree = generators.size
            while (degree <= ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                // Each new generator is the previous one multiplied by the two-term factor x plus
                // the exp-table entry at degree minus 1 plus the generator base.
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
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
                val lastField = lastGenerator.field
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.coefficients
                // A zero leading coefficient on either factor makes the product the zero
                // polynomial.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val product = IntArray(coefficients.size + factor.size - 1)
                    for (i in coefficients.indices) {
                        val coefficient = coefficients[i]
                        for (j in factor.indices) {
                            product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GenericGFPoly(lastField, product)
                }
                generators.add(lastGenerator)
                degree++
            }
        }
        // After extension the cache index equals the degree, so this is the generator of degree
        // ecBytes.
        val generator = generators[ecBytes]
        var info = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero data symbols are dropped so that the polynomial's degree matches its
        // highest nonzero term; all-zero data becomes the single coefficient 0.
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
        // Appending ecBytes zero coefficients multiplies the message by x to the power ecBytes,
        // which makes room for the remainder.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            shifted[i] = field.multiply(info[i], 1)
        }
        var remainder = GenericGFPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val divisorCoefficients = generator.coefficients
        if (divisorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val divisorDegree = generator.degree
        // This is the generator's highest-degree coefficient, whose inverse, taken from the log
        // and exp tables, scales each division step.
        val leadingTerm = divisorCoefficients[divisorCoefficients.size - 1 - divisorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        val leadingLog = field.logTable[leadingTerm]
        val inverseIndex = field.size - leadingLog - 1
        val inverseLeadingTerm = field.expTable[inverseIndex]
        val zero = field.zero
        var quotient = zero
        // Polynomial long division by the generator.
        while (remainder.degree >= generator.degree) {
            // Stops when the remainder's leading coefficient is zero, meaning the remainder is the
            // zero polynomial.
            val remainderCoefficients = remainder.coefficients
            if (remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree - generator.degree
            val remainderDegree = remainder.degree
            // The scale is chosen so that subtracting the shifted generator cancels the
            // remainder's leading term, lowering its degree each step.
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseLeadingTerm,
            )
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val divisorField = generator.field
            val term: GenericGFPoly
            if (scale == 0) {
                term = divisorField.zero
            } else {
                val divisorLength = divisorCoefficients.size
                val product = IntArray(divisorLength + degreeDifference)
                for (i in 0 until divisorLength) {
                    product[i] = divisorField.multiply(divisorCoefficients[i], scale)
                }
                term = GenericGFPoly(divisorField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GenericGFPoly
            if (scale == 0) {
                monomial = zero
            } else {
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GenericGFPoly(field, monomialCoefficients)
            }
            // Addition and subtraction are the same operation in this field, and the quotient is
            // built up but not used afterwards.
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        val quotientAndRemainder = arrayOf(quotient, remainder)
        val ecCoefficients = quotientAndRemainder[1].coefficients
        // A remainder shorter than ecBytes is left-padded with zeros. Example: ecBytes 2 with one
        // remainder coefficient writes 0 at index 3 and that coefficient at index 4.
        val numZeroCoefficients = ecBytes - ecCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, ecCoefficients.size)
    }

    /**
     * Commits the pending edit, if any, to the undo history and always clears the pending slot.
     */
    fun flushPending() {
        @Suppress("UNCHECKED_CAST")
        val pending = secondary as MutableState<TextUndoOperation?>
        val value: TextUndoOperation? = Snapshot.withoutReadObservation { pending.value as TextUndoOperation? }

        // Redo entries are cleared because a new edit invalidates them. Undo entries are then
        // dropped from the oldest end until the total leaves room for one more, within the
        // history's capacity.
        if (value != null) {
            // Record the pending operation, dropping the oldest entries beyond capacity.
            @Suppress("UNCHECKED_CAST")
            val history = primary as UndoManager<TextUndoOperation>
            // Clearing redo first means the trimming loop below counts only undo entries.
            history.redoStack.clear()
            var undoStack: MutableList<TextUndoOperation>
            while (true) {
                val size = history.undoStack.size
                val total = history.redoStack.size + size
                val limit = history.capacity - 1
                undoStack = history.undoStack
                if (total <= limit) {
                    break
                }
                undoStack.removeFirst()
            }
            // Example: capacity 3 with three undo entries gives a limit of 2, so one oldest entry
            // is removed and the new one brings the count back to 3.
            undoStack.add(value)
        }
        // Cleared even when nothing was pending, so the next mergeTextEvent starts a new burst.
        pending.value = null
    }

    /**
     * Returns the cached value for the key only if it still suits the request, and null if reading
     * is disabled, the loader has no memory cache, nothing is stored, or the stored bitmap does
     * not fit.
     */
    fun lookupCachedResult(
        request: ImageRequest,
        key: MemoryCache.Key,
        size: Size,
        scale: Scale,
    ): MemoryCache.Value? {
        // With memory reads disabled by the request policy, the cache is not consulted at all.
        if (!request.memoryCachePolicy.readEnabled) return null

        val memoryCache = (primary as RealImageLoader).memoryCacheLazy.value as RealMemoryCache?
        val cached: MemoryCache.Value? = if (memoryCache != null) {
            // The strong cache is checked first and the weak cache only on a miss.
            memoryCache.strongMemoryCache.get(key) ?: memoryCache.weakMemoryCache.get(key)
        } else {
            null
        }
        if (cached != null) {
            val bitmap = cached.bitmap
            // A bitmap with no config is treated as ARGB_8888.
            val config: Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888
            val valid: Boolean
            // A hardware bitmap is rejected when the request does not allow hardware bitmaps.
            if (config == Bitmap.Config.HARDWARE && !request.allowHardware) {
                valid = false
            } else {
                val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
                // For the original size, only an unsampled bitmap is acceptable.
                if (size != Size.ORIGINAL) {
                    val transformationSize = key.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        // Transformed results need the exact size string that createCacheKey
                        // recorded.
                        valid = transformationSize == size.toString()
                    } else {
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.width
                        val dstWidth = if (widthDimension is Dimension.Pixels) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val dstHeight = if (heightDimension is Dimension.Pixels) heightDimension.px else Int.MAX_VALUE
                        // Non-pixel target dimensions become Int.MAX_VALUE, and the multiplier
                        // compares the bitmap with the target under the given scale.
                        val multiplier = DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                        val allowInexactSize = request.allowInexactSize
                        var sizeMatches = false
                        if (allowInexactSize) {
                            // For inexact sizes, matching either width or height within 1 pixel
                            // after clamping the multiplier to at most 1 is enough; exact sizes
                            // need both within 1, unless a side is unbounded.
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
                        // Without a close match, the entry is still accepted when the multiplier
                        // is 1, or when inexact sizes are allowed and the cached bitmap needs no
                        // upscaling from a sampled source. Example: a sampled 100x100 bitmap for a
                        // 200x200 target with a multiplier of 2 is rejected.
                        valid = sizeMatches ||
                            !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                    }
                } else {
                    // Original-size requests also reach this branch when the hardware check has
                    // passed.
                    valid = !isSampled
                }
            }
            if (valid) {
                return cached
            }
        }
        return null
    }

    /**
     * On completion, this completion source is removed from the owner's collection while the
     * owner's lock object is held.
     */
    override fun onComplete(task: Task<Any?>) {
        val owner = primary as zzt
        val source = secondary as TaskCompletionSource<*>
        synchronized(owner.zzg) { owner.zzf.remove(source) }
    }

    /**
     * Gives callers the writer over the fixed buffer; buildProto checks that it was filled.
     */
    fun getWriter(): CodedOutputStream {
        return primary as CodedOutputStream
    }

    /**
     * Delivers the response to the waiting coroutine; a response for a cancelled call is dropped,
     * and the body is not closed here.
     */
    override fun onResponse(call: Call, response: Response) {
        // The response is delivered only while the call is not cancelled, so no continuation is
        // resumed twice.
        if (!call.isCanceled()) {
            @Suppress("UNCHECKED_CAST")
            (secondary as CancellableContinuation<Response>).resumeWith(Result.success(response))
        }
    }

    /**
     * Loads the extension's constructor under the flag's lock and creates an extractor with the
     * given arguments, returning null when the extension class is not present.
     */
    fun createExtractor(vararg parameters: Any?): Extractor? {
        val lock = secondary as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(lock) {
            // Once the flag is set by a missing class, later calls skip loading and return null at
            // once.
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    constructor = (primary as DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    // Other loading failures propagate and leave the flag unset, so the next call
                    // tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // A null constructor, whether the class is missing or the supplier returned null, yields
        // null without an exception.
        val extractorConstructor = constructor ?: return null
        try {
            return extractorConstructor.newInstance(*parameters) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Runs a single-row query for the key's long value; it must not be called on a suspending
     * transaction thread.
     */
    fun getLongPreference(key: String): Long? {
        val statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        statement.bindString(1, key)
        val db = primary as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = query(db, statement, false, null)
        try {
            // No row, or a NULL column, gives null; the cursor is closed and the statement
            // returned to its pool even when reading throws.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getFiles(): List<*>? {
        return primary as List<*>?
    }

    /**
     * Inserts the record in its own transaction, which commits only if the insert returns normally
     * and otherwise rolls back in endTransaction.
     */
    fun insertRecord(record: Preference) {
        val db = primary as RoomDatabase
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            (secondary as EntityInsertionAdapter<Preference>).insert(record)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

}
