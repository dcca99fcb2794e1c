/*
 * Packs many unrelated jobs into one class. Each constructor picks a kind number and fills three
 * untyped slots, value, extra and holder. Each method casts those slots to the types that its own
 * constructor or setters stored. The roles include a Media3 MediaCodec adapter, Amplitude
 * event-storage migration and identify merging, DataStore writes, builders for crash-report
 * entries and WorkManager requests, a Gson object constructor, a DRM session manager cache, and
 * callbacks for RevenueCat, Crashlytics settings and text-field taps. If a method runs on an
 * instance built for another role, its casts fail. Builder-style instances need their setters
 * called before the matching build method, which reports any slot still null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import android.content.Context
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.util.Log
import android.view.Surface
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.work.Constraints
import androidx.work.Data
import com.amplitude.core.Amplitude
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation
import com.google.android.material.motion.MaterialBackOrchestrator
import app.billing.EntitlementChecker
import app.clock.Clock
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import com.google.common.collect.Lists
import androidx.media3.extractor.SniffFailure
import app.crash.CrashController
import app.crash.CrashReporter
import androidx.work.WorkRequest
import app.crashreport.BuildIdEntry
import com.google.common.collect.ImmutableList
import androidx.lifecycle.ServiceLifecycleDispatcher
import app.crashreport.SignalEntry
import app.crashreport.ThreadEntry
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.datastore.core.DataStore
import androidx.media3.decoder.CryptoInfo
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import app.account.OnboardingBundle as EvaluationPreferences
import com.amplitude.core.events.BaseEvent
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.Extractor
import com.google.common.base.Joiner
import androidx.media3.datasource.DefaultHttpDataSource
import com.amplitude.core.utilities.toEvents
import androidx.compose.runtime.State
import com.amplitude.common.Logger
import timber.log.Timber
import app.longevity.LongevityPlanRepository
import com.amplitude.core.platform.intercept.IdentifyInterceptorUtil
import androidx.media3.common.MediaItem
import app.plan.ActionDto as PlanItem
import app.plan.CategoryDto as PlanSection
import com.amplitude.core.platform.ObservePlugin
import com.google.common.primitives.Ints
import androidx.compose.ui.text.TextRange
import app.records.PlanStore
import androidx.work.impl.model.WorkSpec
import app.remote.ContentService
import app.settings.AppSettings
import com.airbnb.lottie.model.content.Mask
import com.amplitude.android.utilities.AndroidStorage
import com.amplitude.core.Storage
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import app.support.SystemDefaults
import app.account.OnboardingBundle as SurveyPreferences
import app.account.SubscriptionList as SurveyResult
import app.sync.SyncClient
import app.sync.SyncCoordinator
import androidx.compose.foundation.text.HandleState
import app.text.TapHandler
import app.text.TextFieldState
import app.account.AuthTokens as TokenPreferences
import androidx.media3.common.DataReader
import app.user.UserRepository
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock

@Suppress("UNCHECKED_CAST")
class UserClient : ReceiveCustomerInfoCallback, MediaCodecAdapter, SuccessContinuation<AppSettings, Void>, TapHandler,
    ObjectConstructor<Any?> {
    /**
     * Fixed by the constructor that ran. Beyond the constructors' own when branches, only setName
     * reads it, so the slots' types are the real contract each method relies on.
     */
    val kind: Int
    /**
     * Primary slot. Depending on role, it holds the codec, storage, repository, DataStore,
     * allocator, UUID, lock object or a builder string.
     */
    var value: Any? = null
    /**
     * Second slot. Depending on role, it holds a dispatcher, logger, derived flow, WorkSpec,
     * chosen extractor, cached DRM settings or a builder field.
     */
    var extra: Any? = null
    /**
     * Third slot. Depending on role, it holds a collaborator, a derived flow, a snapshot value or
     * cached codec buffers.
     */
    var holder: Any? = null

    /**
     * All three slots start null. Builder roles fill them through setters such as setArch, setCode
     * or setFrames before buildBuildIdMapping, buildSignal or buildThread checks them.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        value = source
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        value = first
        extra = second
        holder = third
    }

    constructor(unused: Boolean, kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 8 serves createUser and updateUserProperties. Both read the tz offset from extra, and
     * updateUserProperties also syncs through holder.
     */
    constructor(userRepository: UserRepository, defaults: SystemDefaults?, syncCoordinator: SyncCoordinator?) {
        kind = 8
        value = userRepository
        extra = defaults
        holder = syncCoordinator
    }

    /**
     * Kind 9 serves updatePlanItem. That method reads current plans from extra (PlanStore) and
     * saves through value (repository).
     */
    constructor(longevityPlanRepository: LongevityPlanRepository, planStore: PlanStore?, clock: Clock?) {
        kind = 9
        value = longevityPlanRepository
        extra = planStore
        holder = clock
    }

    /**
     * Branches on kind. For 18 and 23, extra and holder become two chains of FlowTransform stages
     * over dataStore.data, each with distinctUntilChanged, so consecutive equal results are not
     * re-emitted. Any other kind gets one stage per slot. The token role reads holder in
     * readToken.
     */
    constructor(dataStore: DataStore<*>, kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                value = dataStore
                extra = FlowTransform(FlowTransform(dataStore.data, 11).distinctUntilChanged(), 12)
                holder = FlowTransform(FlowTransform(dataStore.data, 13).distinctUntilChanged(), 14)
            }
            23 -> {
                value = dataStore
                extra = FlowTransform(FlowTransform(dataStore.data, 25).distinctUntilChanged(), 26)
                val mapped = FlowTransform(dataStore.data, 27)
                // For kind 23, the holder chain starts from an extra FlowTransform stage before
                // the usual stage, distinctUntilChanged and final stage.
                holder = FlowTransform(FlowTransform(mapped, 28).distinctUntilChanged(), 29)
            }
            else -> {
                value = dataStore
                holder = FlowTransform(dataStore.data, 9).distinctUntilChanged()
                extra = FlowTransform(dataStore.data, 10).distinctUntilChanged()
            }
        }
    }

    /**
     * Kind 22 serves mergeIdentifyEvents, clearEventFiles and removeFile. Here holder is the
     * Amplitude instance whose scope and IO dispatcher run the deletes.
     */
    constructor(storage: AndroidStorage?, logger: Logger, amplitude: Amplitude) {
        kind = 22
        value = storage
        extra = logger
        holder = amplitude
    }

    /**
     * The flow builder is cold, so fetchItems runs each time holder's flow is collected, not here.
     * loadItems calls the service directly instead.
     */
    constructor(service: ContentService, dispatcher: CoroutineDispatcher?) {
        kind = 5
        value = service
        extra = dispatcher
        holder = FlowTransform(flow { emit(service.fetchItems()) }, 2)
    }

    constructor(planStore: PlanStore, dispatcher: CoroutineDispatcher) {
        kind = 0
        value = planStore
        extra = dispatcher
        // The store's updates flow is cast as a FlowTransform. This fails if the store exposes a
        // different Flow type.
        val source = FlowTransform(planStore.updates as FlowTransform, 0)
        // flowOn moves both transform stages and the upstream store flow onto the given
        // dispatcher. Collectors still receive values in their own context.
        holder = FlowTransform(source, 1).flowOn(dispatcher)
    }

    /**
     * Builds two parallel lists the same size as masks. Entry i of value is the path animation of
     * masks[i] and entry i of extra is its opacity animation. An empty masks list gives two empty
     * lists.
     */
    constructor(masks: List<*>) {
        kind = 4
        holder = masks
        value = ArrayList<Any?>(masks.size)
        extra = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            val pathAnimations = value as ArrayList<Any?>
            val path = (masks[i] as Mask).maskPath
            pathAnimations.add(ShapeKeyframeAnimation(path.keyframes))
            val opacity = (masks[i] as Mask).opacity
            (extra as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    constructor(provider: LifecycleOwner) {
        kind = 24
        value = LifecycleRegistry(provider)
        // The no-argument Handler binds to the looper of the constructing thread.
        // postDispatchRunnable therefore posts to that thread.
        extra = Handler()
    }

    /**
     * Kind 19 gives holder the plugin list that setDeviceId and setUserId walk. Kind 26 gives two
     * empty lists. Any other kind gets a bare Object in value, which getDrmSessionManager uses as
     * its lock.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> holder = ArrayList<Any?>()
            26 -> {
                value = emptyList<Any?>()
                extra = emptyList<Any?>()
            }
            else -> value = Any()
        }
    }

    constructor(behavior: BottomSheetBehavior<*>, layout: FrameLayout) {
        kind = 28
        // The orchestrator picks the API 34 or API 33 back callback; below API 33 it has none.
        value = MaterialBackOrchestrator(behavior, layout)
        // The behavior and layout are kept beside the orchestrator.
        extra = behavior
        holder = layout
    }

    constructor(workerClass: Class<*>) {
        kind = 25
        // Each builder starts with a random id. buildWorkRequest replaces it after every build, so
        // two requests from one builder get different ids.
        value = UUID.randomUUID()
        val idString = (value as UUID).toString()
        val name = workerClass.name
        extra = WorkSpec(id = idString, workerClassName = name)
        // The tag set starts with the worker class name.
        holder = mutableSetOf(workerClass.name)
    }

    constructor(codec: MediaCodec) {
        kind = 3
        value = codec
        // Before API 21, MediaCodec has no per-index buffer getters, so the whole arrays are
        // cached. getInputBuffer and getOutputBuffer index into them.
        if (Util.SDK_INT < 21) {
            extra = codec.inputBuffers
            holder = codec.outputBuffers
        }
    }

    constructor(state: State<*>, parent: UserClient?) {
        kind = 21
        value = state
        extra = parent
        // Snapshot of the state's value at construction. hasChanged compares the live value
        // against it by identity.
        holder = state.value
    }

    constructor(rawType: Class<*>, type: Type) {
        kind = 29
        extra = rawType
        holder = type
        // Tries sun.misc.Unsafe first, then the platform serialization hooks.
        var allocator: UnsafeAllocator
        try {
            // Reflection path: read the static theUnsafe field and call allocateInstance. That
            // method creates an object without running any constructor of the class.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            allocator = object : UnsafeAllocator() { override fun <T> newInstance(c: Class<T>): T = allocateInstance.invoke(unsafe, c) as T }
        } catch (e: Exception) {
            try {
                val getConstructorId =
                    ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                // Asks for the constructor id of Object. The private newInstance then creates the
                // class while running only Object's constructor.
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java.getDeclaredMethod(
                    "newInstance",
                    Class::class.java,
                    Int::class.javaPrimitiveType
                )
                newInstance.isAccessible = true
                allocator = object : UnsafeAllocator() { override fun <T> newInstance(c: Class<T>): T = newInstance.invoke(null, c, constructorId) as T }
            } catch (e1: Exception) {
                try {
                    // Third attempt: the private ObjectInputStream.newInstance, told to use Object
                    // as the constructor class.
                    val newInstance = ObjectInputStream::class.java.getDeclaredMethod(
                        "newInstance",
                        Class::class.java,
                        Class::class.java
                    )
                    newInstance.isAccessible = true
                    allocator = object : UnsafeAllocator() { override fun <T> newInstance(c: Class<T>): T = newInstance.invoke(null, c, Any::class.java) as T }
                } catch (e2: Exception) {
                    // If no route exists, the allocator still exists but throws on every call.
                    // construct turns that into a RuntimeException naming the type.
                    allocator = object : UnsafeAllocator() { override fun <T> newInstance(c: Class<T>): T = throw UnsupportedOperationException("Cannot allocate $c") }
                }
            }
        }
        value = allocator
    }

    /**
     * Kind 10 is the continuation passed to a settings task. The `then` method uses reporter,
     * executor and session id.
     */
    constructor(reporter: CrashReporter, executor: Executor, sessionId: String?) {
        kind = 10
        holder = reporter
        value = executor
        extra = sessionId
    }

    /**
     * Reads the input that the last initExtractor call stored. Before any call, it returns -1.
     */
    fun getCurrentInputPosition(): Long {
        val input = holder as DefaultExtractorInput?
        return if (input != null) input.position else -1L
    }

    suspend fun loadItems(): Any? {
        val items = (value as ContentService).fetchItems()
        // fetchItems runs in the caller's context. Only the copy into a list runs on the
        // dispatcher held in extra.
        return withContext(extra as CoroutineDispatcher) { items.toList() }
    }

    // Folds the queued identify events into the $set properties of the first one.
    suspend fun mergeIdentifyEvents(): BaseEvent? {
        // rollover closes the current events file so it appears among the readable files. A
        // FileNotFoundException is logged at debug level and ends the merge with null.
        try {
            (value as AndroidStorage).rollover()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (extra as Logger).debug("Event storage file not found: $message")
            }
            return null
        }
        // Holds paths of event files, not their contents. Each path is read next with
        // getEventsString.
        val files = (value as AndroidStorage).readEventsContent() as List<String>
        if (files.isEmpty()) {
            return null
        }
        var identifyEvent: BaseEvent? = null
        var userProperties: MutableMap<String, Any?>? = null
        // Every file is handed to removeFile once it is processed, skipped as empty, or fails to
        // parse. Its events are either merged into the result or dropped. The deletes are launched
        // asynchronously.
        for (file in files) {
            try {
                val content = (value as AndroidStorage).getEventsString(file)
                if (content.isEmpty()) {
                    removeFile(file)
                    continue
                }
                val events = JSONArray(content).toEvents()
                var remaining: List<BaseEvent> = events
                if (events.isEmpty()) {
                    removeFile(file)
                    continue
                }
                // Only the first event of the first non-empty file becomes the returned event.
                // Null-valued entries are dropped from its $set map, and that map is the base for
                // all later merges.
                if (identifyEvent == null) {
                    identifyEvent = events[0]
                    // If this event has no $set map, the cast throws. The catch below logs the
                    // error and removes the file.
                    val setProperties = identifyEvent.userProperties?.get("\$set") as MutableMap<String, Any?>
                    val nonNullProperties = LinkedHashMap<String, Any?>()
                    for (entry in setProperties.entries) {
                        if (entry.value != null) {
                            nonNullProperties[entry.key] = entry.value
                        }
                    }
                    userProperties = nonNullProperties.toMutableMap()
                    remaining = events.subList(1, events.size)
                }
                // Later events overwrite earlier keys. For example, a base $set of {a:1, b:null}
                // becomes {a:1}, and a following {b:2} then {a:3} yields {a:3, b:2}.
                val merged = LinkedHashMap<String, Any?>()
                for (event in remaining) {
                    val properties = event.userProperties!!
                    val set = properties["\$set"] as MutableMap<String, Any?>
                    merged.putAll(IdentifyInterceptorUtil.filterNonNullValues(set))
                }
                userProperties?.putAll(merged)
                removeFile(file)
            } catch (e: Exception) {
                (extra as Logger).debug("Identify Merge error: ${e.message}")
                removeFile(file)
            }
        }
        // Writes the merged map back as the base event's $set. When every file was empty,
        // identifyEvent is still null and the method returns null.
        identifyEvent?.userProperties?.put("\$set", userProperties)
        return identifyEvent
    }

    fun getTypeface(): Typeface {
        return holder as Typeface
    }

    // Picks the first extractor whose sniff accepts the input.
    fun initExtractor(
        reader: DataReader,
        uri: Uri,
        responseHeaders: Map<*, *>,
        position: Long,
        length: Long,
        output: ExtractorOutput,
    ) {
        // A fresh input wraps the reader at the given position on every call. It is kept in holder
        // for getCurrentInputPosition.
        val input = DefaultExtractorInput(reader, position, length)
        holder = input
        // Once an extractor has been chosen, later calls only swap the input. They neither sniff
        // again nor call init again.
        if (extra != null) {
            return
        }
        val extractors = (value as ExtractorsFactory).createExtractors(uri, responseHeaders as Map<String, List<String>>)
        val count = extractors.size
        val failures = ImmutableList.builderWithExpectedSize<SniffFailure>(count)
        // A single candidate is taken without sniffing. Sniffing runs only for zero or several
        // candidates, and zero candidates leads straight to the exception below.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        extra = extractor
                        break
                    }
                    // A sniff that returns false adds its failure details. They travel with the
                    // exception if no extractor matches.
                    failures.addAll(extractor.sniffFailureDetails)
                } catch (e: EOFException) {
                    // A stream that ends while sniffing is not a match.
                } finally {
                    // A failed sniff may only peek, never advance the read position.
                    // resetPeekPosition then rewinds the peek so the next extractor sniffs from
                    // the same start.
                    Assertions.checkState(extra != null || input.position == position)
                    input.resetPeekPosition()
                }
            }
            // The message joins the simple class names of the underlying extractors. For two
            // candidates A and B it reads: None of the available extractors (A, B) could read the
            // stream.
            if (extra == null) {
                val joiner = Joiner.on(", ")
                val names = Lists.transform(ImmutableList.copyOf(extractors)) { extractor ->
                    (extractor as Extractor).underlyingImplementation.javaClass.simpleName
                }.iterator()
                val builder = StringBuilder()
                joiner.appendTo(builder, names)
                val message = "None of the available extractors ($builder) could read the stream."
                val sniffFailures = failures.build()
                throw UnrecognizedInputFormatException(message, uri, sniffFailures)
            }
        } else {
            extra = extractors[0]
        }
        (extra as Extractor).init(output)
    }

    /**
     * Only the item that matches both the section id and the item id changes, and completedAt follows
     * completed. ISO_INSTANT always prints the instant in UTC with a trailing Z, and completedAt
     * is cleared when the item is not completed.
     */
    suspend fun updatePlanItem(itemId: Int, sectionId: String, completed: Boolean) {
        // Takes one snapshot of the stored sections with first(). Changes made after this read are
        // not merged in.
        val sections: List<PlanSection> = PlanStore.plansFlow(extra as PlanStore).first()
        holder as Clock
        // The timestamp comes from System.currentTimeMillis. The Clock in holder is only
        // type-checked by the cast.
        val instant = Instant.ofEpochMilli(System.currentTimeMillis())
        val timestamp = DateTimeFormatter.ISO_INSTANT.withZone(ZoneId.systemDefault()).format(instant)
        // Sections and items that do not match are passed through unchanged. If nothing matches,
        // the unchanged list is still saved.
        val updatedSections = sections.map { section ->
            if (section.id == sectionId) {
                val items = (section.actions as Iterable<PlanItem>).map { item ->
                    if (item.id == itemId) {
                        item.copy(
                            completed = completed,
                            completedAt = if (completed) timestamp else null
                        )
                    } else {
                        item
                    }
                }
                section.copy(actions = items)
            } else {
                section
            }
        }
        (value as LongevityPlanRepository).savePlans(updatedSections)
    }

    /** Makes this device's user ([deviceId], the [answers] given so far) with its tz_offset, as kind 8's repository keeps it. */
    suspend fun createUser(deviceId: String, answers: List<Any?>) {
        // The offset comes from the defaults in extra and is sent with the device id and answers
        // as one map.
        val offset = (extra as SystemDefaults).timeZoneOffset()
        (value as UserRepository).createUser(mapOf("device_id" to deviceId, "answers" to answers, "tz_offset" to offset))
    }

    suspend fun updateUserProperties(version: String, properties: Map<String, Any?>) {
        val offset = (extra as SystemDefaults).timeZoneOffset()
        val params = properties.toMutableMap()
        // version and tz_offset are written after copying properties, so they replace any entries
        // with those keys.
        params["version"] = version
        params["tz_offset"] = offset
        val finalParams = params.toMap()
        (value as UserRepository).updateProperties(finalParams)
        ((holder as SyncCoordinator).client as SyncClient).sync("default")
    }

    fun hasChanged(): Boolean {
        // Identity comparison: an equal but different object counts as changed. The result is
        // false only when this state and every ancestor in the parent chain still hold their
        // snapshots.
        if ((value as State<*>).value === holder) {
            val parent = extra as UserClient?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    suspend fun moveValue(key: Storage.Constants) {
        val destination = extra as AndroidStorage
        try {
            // A key missing from the source ends the move with nothing changed.
            val storedValue = (value as AndroidStorage).read(key) ?: return
            // The destination's existing value wins. The source value is written only when the
            // destination has none, yet the source key is removed in both cases.
            if (destination.read(key) == null) {
                try {
                    destination.write(key, storedValue)
                } catch (e: Exception) {
                    (holder as Logger).error("can't write destination $key: ${e.message}")
                    // On a failed write, the source key is kept, so the value is not lost.
                    return
                }
            }
            (value as AndroidStorage).sharedPreferences.edit().remove(key.rawVal).apply()
        } catch (e: Exception) {
            (holder as Logger).error("can't move $key: ${e.message}")
        }
    }

    /**
     * Moves the seven listed keys one by one, then the event-file index. Each key's failure is
     * logged on its own and does not stop the others.
     */
    suspend fun moveSimpleValues() {
        moveValue(Storage.Constants.PREVIOUS_SESSION_ID)
        moveValue(Storage.Constants.LAST_EVENT_TIME)
        moveValue(Storage.Constants.LAST_EVENT_ID)
        moveValue(Storage.Constants.OPT_OUT)
        moveValue(Storage.Constants.Events)
        moveValue(Storage.Constants.APP_VERSION)
        moveValue(Storage.Constants.APP_BUILD)
        val logger = holder as Logger
        val destination = extra as AndroidStorage
        val source = value as AndroidStorage
        try {
            val sourceStorageKey = source.storageKey
            val sourcePreferences = source.sharedPreferences
            // Both index keys share the same prefix followed by the storage key. A source key of k
            // becomes amplitude.events.file.index.k.
            val sourceKey = "amplitude.events.file.index.$sourceStorageKey"
            val destinationKey = "amplitude.events.file.index.${destination.storageKey}"
            if (sourcePreferences.contains(sourceKey)) {
                val fileIndex = sourcePreferences.getLong(sourceKey, -1L)
                try {
                    // commit writes synchronously. The source index is removed only after the
                    // destination write returns, and a throwing write leaves the source in place.
                    destination.sharedPreferences.edit().putLong(destinationKey, fileIndex).commit()
                } catch (e: Exception) {
                    logger.error("can't write file index: ${e.message}")
                    return
                }
                sourcePreferences.edit().remove(sourceKey).commit()
            }
        } catch (e: Exception) {
            logger.error("can't move file index: ${e.message}")
        }
    }

    suspend fun moveEventFiles() {
        try {
            (value as AndroidStorage).rollover()
            val files = (value as AndroidStorage).readEventsContent() as List<String>
            if (files.isEmpty()) {
                return
            }
            for (path in files) {
                val file = File(path)
                // The target path is the source path with the source storage key replaced by the
                // destination's.
                var target = File(path.replace((value as AndroidStorage).storageKey, (extra as AndroidStorage).storageKey))
                // On a name clash, a random UUID goes before the extension. For example,
                // events.tmp becomes events-<uuid>.tmp, and a name with no extension just gets
                // -<uuid>.
                if (target.exists()) {
                    var extension = target.extension
                    if (extension != "") {
                        extension = ".$extension"
                    }
                    target = File(target.parent, target.nameWithoutExtension + "-" + UUID.randomUUID() + extension)
                }
                try {
                    file.renameTo(target)
                } catch (e: Exception) {
                    (holder as Logger).error("can't rename $file to $target: ${e.message}")
                }
            }
        } catch (e: Exception) {
            (holder as Logger).error("can't move event files: ${e.message}")
        }
    }

    /**
     * Any runnable already posted is run at once before the next one is made.
     */
    fun postDispatchRunnable(event: Lifecycle.Event) {
        val previous = holder as ServiceLifecycleDispatcher.DispatchRunnable?
        previous?.run()
        val runnable = ServiceLifecycleDispatcher.DispatchRunnable(value as LifecycleRegistry, event)
        holder = runnable
        (extra as Handler).postAtFrontOfQueue(runnable)
    }

    fun removeFile(path: String) {
        val amplitude = holder as Amplitude
        // The delete runs later on Amplitude's storage IO dispatcher, so this method returns
        // before the file is gone.
        amplitude.amplitudeScope.launch(amplitude.storageIODispatcher) {
            (value as AndroidStorage).removeFile(path)
        }
    }

    suspend fun updateEvaluationByCategories(categories: List<*>) {
        // updateData runs the whole read-modify-write as one step. The category list is replaced
        // outright rather than appended to.
        try {
            (value as DataStore<EvaluationPreferences>).updateData { it.toBuilder().apply { clearEvaluationByCategories(); addAllEvaluationByCategories(categories) }.build() }
        } catch (e: IOException) {
            // Only IOException is caught and logged at priority 6, which is Log.ERROR. Other
            // exceptions reach the caller.
            Timber.log(6, e, "Failed to update evaluation by categories.")
        }
    }

    suspend fun updateEvaluationByItems(items: ArrayList<*>) {
        try {
            (value as DataStore<EvaluationPreferences>).updateData { it.toBuilder().apply { clearEvaluationByItems(); addAllEvaluationByItems(items) }.build() }
        } catch (e: IOException) {
            Timber.log(6, e, "Failed to update evaluation by items.")
        }
    }

    suspend fun storePlans(plans: List<*>) {
        // The copy runs on the dispatcher in extra. save then runs back in the caller's context.
        val prepared = withContext(extra as CoroutineDispatcher) { plans.toList() }
        (value as PlanStore).save(prepared)
    }

    suspend fun updateSurveySummaryResults(results: ArrayList<*>) {
        // Only the summary results inside the stored survey results are replaced. The other fields
        // of that nested message are kept.
        try {
            (value as DataStore<SurveyPreferences>).updateData { it.toBuilder().apply { setSurveyResults(surveyResults.toBuilder().apply { clearSummaryResults(); addAllSummaryResults(results as List<Nothing>) }.build()) }.build() }
        } catch (e: IOException) {
            Timber.log(6, e, "Failed to update survey summary results")
        }
    }

    suspend fun updateSurveyResults(result: SurveyResult) {
        try {
            (value as DataStore<SurveyPreferences>).updateData { it.toBuilder().apply { setSurveyResults(result) }.build() }
        } catch (e: IOException) {
            Timber.log(6, e, "Failed to update survey results")
        }
    }

    suspend fun updateTokens(accessToken: String?, refreshToken: String?) {
        try {
            (value as DataStore<TokenPreferences>).updateData {
                // Both tokens are set in one write, so a reader never sees a new access token with
                // an old refresh token.
                it.toBuilder().apply { setAccessToken(accessToken); setRefreshToken(refreshToken) }.build()
            }
        } catch (e: IOException) {
            Timber.log(6, e, "Failed to update tokens")
        }
    }

    /**
     * Address of a SignalEntry builder, read by buildSignal.
     */
    fun setAddress(address: Long) {
        holder = address
    }

    /**
     * Arch slot of a BuildIdEntry builder. Null is rejected at once rather than at build time.
     */
    fun setArch(arch: String?) {
        if (arch == null) {
            throw NullPointerException("Null arch")
        }
        value = arch
    }

    /**
     * buildId goes to holder, the third field buildBuildIdMapping reads.
     */
    fun setBuildId(buildId: String?) {
        if (buildId == null) {
            throw NullPointerException("Null buildId")
        }
        holder = buildId
    }

    /**
     * Code slot of a SignalEntry builder.
     */
    fun setCode(code: String?) {
        if (code == null) {
            throw NullPointerException("Null code")
        }
        extra = code
    }

    /**
     * Each plugin passes the device id to its connector's identity store, which changes only the
     * device id.
     */
    fun setDeviceId(deviceId: String?) {
        // extra keeps the latest device id. holder must be the plugin list made by the kind-19
        // constructor, and plugins are told in list order.
        extra = deviceId
        for (plugin in holder as ArrayList<ObservePlugin>) {
            plugin.onDeviceIdChanged(deviceId)
        }
    }

    /**
     * Frames slot of a ThreadEntry builder.
     */
    fun setFrames(frames: List<*>?) {
        if (frames == null) {
            throw NullPointerException("Null frames")
        }
        holder = frames
    }

    /**
     * Importance slot of a ThreadEntry builder, stored boxed and read back as Int.
     */
    fun setImportance(importance: Int) {
        extra = importance
    }

    fun buildConfiguration(): SupportSQLiteOpenHelper.Configuration {
        // A missing callback fails here with the given message. A null name is passed through,
        // which SupportSQLiteOpenHelper treats as an in-memory database.
        val callback = requireNotNull(holder as SupportSQLiteOpenHelper.Callback?) {
            "Must set a callback to create the configuration."
        }
        val name = extra as String?
        val context = value as Context
        // Both trailing boolean options are off.
        return SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false)
    }

    fun setInitialDelay(duration: Long, timeUnit: TimeUnit) {
        (extra as WorkSpec).initialDelay = timeUnit.toMillis(duration)
        // Rejects delays for which now plus the delay would pass Long.MAX_VALUE milliseconds. An
        // ordinary delay of 15 minutes (900000 ms) passes.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= (extra as WorkSpec).initialDelay) {
            throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
        }
    }

    override fun setParameters(bundle: Bundle) {
        (value as MediaCodec).setParameters(bundle)
    }

    fun setLibraryName(libraryName: String?) {
        if (libraryName == null) {
            throw NullPointerException("Null libraryName")
        }
        extra = libraryName
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (value as MediaCodec).queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    /**
     * Both branches store the non-null name in value, so kind 14 and other kinds behave alike.
     */
    fun setName(name: String?) {
        when (kind) {
            14 -> {
                if (name == null) {
                    throw NullPointerException("Null name")
                }
                value = name
            }
            else -> {
                if (name == null) {
                    throw NullPointerException("Null name")
                }
                value = name
            }
        }
    }

    override fun queueSecureInputBuffer(
        index: Int,
        offset: Int,
        cryptoInfo: CryptoInfo,
        presentationTimeUs: Long,
        flags: Int,
    ) {
        // Media3's CryptoInfo is unwrapped to the framework object MediaCodec expects.
        val frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo
        (value as MediaCodec).queueSecureInputBuffer(index, offset, frameworkCryptoInfo, presentationTimeUs, flags)
    }

    /**
     * As in setDeviceId, only the user id changes.
     */
    fun setUserId(userId: String?) {
        value = userId
        for (plugin in holder as ArrayList<ObservePlugin>) {
            plugin.onUserIdChanged(userId)
        }
    }

    override fun getOutputFormat(): MediaFormat = (value as MediaCodec).outputFormat

    override fun detachOutputSurface() = (value as MediaCodec).detachOutputSurface()

    /**
     * This adapter never asks to be reconfigured.
     */
    override fun needsReconfiguration(): Boolean = false

    override fun getMetrics(): PersistableBundle = (value as MediaCodec).metrics

    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        (value as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)
    }

    override fun flush() {
        (value as MediaCodec).flush()
    }

    override fun dequeueInputBufferIndex(): Int {
        // A timeout of 0 makes the call non-blocking. With no free buffer, it returns
        // MediaCodec.INFO_TRY_AGAIN_LATER.
        return (value as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        // Buffer-change notices are absorbed here and never reach the caller. Below API 21 each
        // one refreshes the cached array, and other INFO codes and real indexes are returned.
        do {
            val codec = value as MediaCodec
            index = codec.dequeueOutputBuffer(bufferInfo, 0L)
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && Util.SDK_INT < 21) {
                holder = codec.outputBuffers
            }
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (value as MediaCodec).releaseOutputBuffer(index, render)
    }

    /**
     * The framework callback is wrapped so listeners receive this adapter, not the raw codec.
     */
    override fun setOnFrameRenderedListener(listener: MediaCodecAdapter.OnFrameRenderedListener, handler: Handler) {
        (value as MediaCodec).setOnFrameRenderedListener(
            { _, presentationTimeUs, nanoTime -> listener.onFrameRendered(this, presentationTimeUs, nanoTime) },
            handler
        )
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        (value as MediaCodec).setVideoScalingMode(scalingMode)
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        if (Util.SDK_INT >= 21) {
            return (value as MediaCodec).getInputBuffer(index)
        }
        // Below API 21 the cached array from the constructor is indexed instead.
        return (extra as Array<ByteBuffer>)[index]
    }

    override fun setOutputSurface(surface: Surface) {
        (value as MediaCodec).setOutputSurface(surface)
    }

    /**
     * The first callback runs on every tap. The rest runs only when the field is focused, editable
     * and enabled.
     */
    override fun onTap(offset: Long) {
        (value as Function0<*>).invoke()
        val state = extra as TextFieldState
        if (state.hasFocus && !state.readOnly && state.enabled) {
            (holder as Function0<*>).invoke()
            val processor = state.processor
            // The toolbar appears only when the field already has text.
            if (processor.currentValue().text.length > 0) {
                state.showToolbar(true)
            }
            state.setHandleState(HandleState.None)
            // The tap position maps to a character offset. An offset of 5 gives the collapsed
            // selection TextRange(5, 5), and a negative index leaves the selection as it was.
            val index = state.layout.offsetForPosition(offset, true)
            if (index >= 0) {
                processor.setSelection(TextRange(index, index))
            }
        }
    }

    override fun onError(error: PurchasesError) {
        // Errors leave the current state untouched.
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        // Exactly one of the two callbacks runs: extra when the entitlement is active, holder
        // otherwise.
        if ((value as EntitlementChecker).isActive(customerInfo)) {
            (extra as Function0<*>).invoke()
        } else {
            (holder as Function0<*>).invoke()
        }
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        if (Util.SDK_INT >= 21) {
            return (value as MediaCodec).getOutputBuffer(index)
        }
        // Below API 21 the cached output array is used. dequeueOutputBufferIndex keeps that array
        // fresh.
        return (holder as Array<ByteBuffer>)[index]
    }

    fun buildBuildIdMapping(): BuildIdEntry {
        // Collects the name of every missing field. With only arch set, it throws "Missing
        // required properties: libraryName buildId".
        var missing = if (value == null) " arch" else ""
        if (extra == null) {
            missing = missing + " libraryName"
        }
        if (holder == null) {
            missing = missing + " buildId"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return BuildIdEntry(value as String, extra as String, holder as String)
    }

    override fun construct(): Any? {
        try {
            // Any allocator failure, including the final throwing fallback, is wrapped with the
            // type name and a Gson hint.
            return (value as UnsafeAllocator).newInstance(extra as Class<Any>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to invoke no-args constructor for " + (holder as Type) +
                    ". Registering an InstanceCreator with Gson for this type may fix this problem.",
                e
            )
        }
    }

    override fun release() {
        val codec = value as MediaCodec
        // Cached buffer arrays are dropped before the codec goes away.
        extra = null
        holder = null
        try {
            val sdk = Util.SDK_INT
            // stop runs only on API 30 through 32. release sits in finally, so the codec is
            // released even if stop throws.
            if (sdk >= 30 && sdk < 33) {
                codec.stop()
            }
        } finally {
            codec.release()
        }
    }

    fun buildSignal(): SignalEntry {
        var missing = if (value == null) " name" else ""
        if (extra == null) {
            missing = missing + " code"
        }
        if (holder == null) {
            missing = missing + " address"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // holder must hold a Long, as set by setAddress.
        return SignalEntry(value as String, extra as String, holder as Long)
    }

    fun buildThread(): ThreadEntry {
        var missing = if (value == null) " name" else ""
        if (extra == null) {
            missing = missing + " importance"
        }
        if (holder == null) {
            missing = missing + " frames"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // extra is unboxed to Int and holder must be a List.
        return ThreadEntry(value as String, extra as Int, holder as List<*>)
    }

    override fun then(settings: AppSettings?): Task<Void> {
        val task: Task<Void>
        // With null settings, it logs a warning and returns an already-completed task, so the
        // chain does not fail.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult(null)
        } else {
            val reporter = holder as CrashReporter
            // The result completes after both the controller's pending tasks and the send finish.
            // The session id is passed only when the reporter is configured to use it.
            task = Tasks.whenAll(
                CrashController.awaitPendingTasks(reporter.controller),
                reporter.controller.reportingCoordinator.sendReports(
                    if (reporter.useSessionId) extra as String? else null,
                    value as Executor
                )
            )
        }
        return task
    }

    fun buildWorkRequest(): WorkRequest {
        val request = object : WorkRequest(value as UUID, extra as WorkSpec, holder as Set<String>) {}
        val constraints = (extra as WorkSpec).constraints
        // Counts content-URI triggers, battery-not-low, charging and idle. Network and storage
        // constraints are left out, so expedited work may still use them.
        val hasConstraints = constraints.hasContentUriTriggers() || constraints.requiresBatteryNotLow() ||
            constraints.requiresCharging() || constraints.requiresDeviceIdle()
        val spec = extra as WorkSpec
        if (spec.expedited) {
            if (hasConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            if (spec.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }
        // After the checks pass, the builder gets a new id and a copied spec with copied Data and
        // Constraints. Later edits to this builder do not reach the request just returned.
        val newId = UUID.randomUUID()
        value = newId
        val idString = newId.toString()
        val other = extra as WorkSpec
        extra = WorkSpec(
            id = idString,
            state = other.state,
            workerClassName = other.workerClassName,
            inputMergerClassName = other.inputMergerClassName,
            input = Data(other.input),
            output = Data(other.output),
            initialDelay = other.initialDelay,
            intervalDuration = other.intervalDuration,
            flexDuration = other.flexDuration,
            constraints = Constraints(other.constraints),
            runAttemptCount = other.runAttemptCount,
            backoffPolicy = other.backoffPolicy,
            backoffDelayDuration = other.backoffDelayDuration,
            lastEnqueueTime = other.lastEnqueueTime,
            minimumRetentionDuration = other.minimumRetentionDuration,
            scheduleRequestedAt = other.scheduleRequestedAt,
            expedited = other.expedited,
            outOfQuotaPolicy = other.outOfQuotaPolicy,
            periodCount = other.periodCount,
            nextScheduleTimeOverride = other.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = other.nextScheduleTimeOverrideGeneration,
            stopReason = other.stopReason,
        )
        return request
    }

    suspend fun clearEventFiles() {
        try {
            (value as AndroidStorage).rollover()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null) {
                (extra as Logger).debug("Event storage file not found: $message")
            }
            return
        }
        // Every stored file is handed to removeFile. The deletes run asynchronously after this
        // returns.
        val files = (value as AndroidStorage).readEventsContent() as List<String>
        if (files.isEmpty()) {
            return
        }
        for (file in files) {
            removeFile(file)
        }
    }

    // For the token store holder is the flow of the stored access token.
    suspend fun readToken(): String = (holder as kotlinx.coroutines.flow.Flow<String>).first()

    suspend fun deleteTokens() {
        try {
            (value as DataStore<TokenPreferences>).updateData {
                // Both fields are overwritten in one updateData call.
                it.toBuilder().apply { setAccessToken(""); setRefreshToken("") }.build()
            }
        } catch (e: IOException) {
            Timber.log(6, e, "Failed to delete tokens")
        }
    }

    suspend fun migrate() {
        // Identical storage keys mean source and destination are the same, so nothing moves.
        if ((value as AndroidStorage).storageKey == (extra as AndroidStorage).storageKey) {
            return
        }
        // Event files are moved before the simple keys and the file index.
        moveEventFiles()
        moveSimpleValues()
    }

    /**
     * One manager is cached per MediaItem.DrmConfiguration. A new one is built only when the settings differ from
     * the last call's, and the lock on value keeps extra and holder in step. Media without
     * drmSettings gets UNSUPPORTED and leaves the cache alone. A missing playback throws from the
     * !!.
     */
    fun getDrmSessionManager(mediaItem: MediaItem): DrmSessionManager {
        // Media with drmSettings shares the single cached manager, rebuilt whenever the settings
        // differ from the previous call's.
        val playback = mediaItem.localConfiguration!!
        val drmSettings = playback.drmConfiguration ?: return DrmSessionManager.DRM_UNSUPPORTED
        val manager: DefaultDrmSessionManager
        // value must be the lock object from the kind constructor. The null assertion throws if
        // the slot is empty.
        synchronized(value!!) {
            if (!Util.areEqual(drmSettings, extra as MediaItem.DrmConfiguration?)) {
                extra = drmSettings
                holder = createDrmSessionManager(drmSettings)
            }
            manager = holder as DefaultDrmSessionManager
        }
        return manager
    }

    companion object {
        @JvmStatic
        fun createDrmSessionManager(drmSettings: MediaItem.DrmConfiguration): DefaultDrmSessionManager {
            // Each manager gets its own HTTP data source factory for license requests.
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            dataSourceFactory.setUserAgent(null)
            val licenseUri = drmSettings.licenseUri
            val callback = HttpMediaDrmCallback(
                licenseUri?.toString(),
                drmSettings.forceDefaultLicenseUri,
                dataSourceFactory
            )
            // Every license header is copied onto the callback. The null checks fail fast on any
            // null key or value.
            for ((key, headerValue) in drmSettings.licenseRequestHeaders.entries) {
                Objects.requireNonNull(key)
                Objects.requireNonNull(headerValue)
                callback.setKeyRequestProperty(key, headerValue)
            }
            val keyRequestParameters = HashMap<String, String>()
            val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
            val scheme = drmSettings.scheme
            val provider = FrameworkMediaDrm.DEFAULT_PROVIDER
            Objects.requireNonNull(scheme)
            val multiSession = drmSettings.multiSession
            val playClearContent = drmSettings.playClearContentWithoutKey
            val trackTypes = Ints.toArray(drmSettings.forcedSessionTrackTypes)
            // Only track types 1 and 2 pass the checkArgument. Any other forced type throws before
            // the manager is built.
            for (trackType in trackTypes) {
                Assertions.checkArgument(trackType == 2 || trackType == 1)
            }
            val trackTypesCopy = trackTypes.clone()
            val manager = DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(scheme, provider)
                .setKeyRequestParameters(keyRequestParameters).setMultiSession(multiSession)
                .setUseDrmSessionsForClearContent(*trackTypesCopy).setPlayClearSamplesWithoutKeys(playClearContent)
                .setLoadErrorHandlingPolicy(loadErrorPolicy).setSessionKeepaliveMs(300000L).build(callback)
            val keySetId = drmSettings.keySetId
            // The key set id is copied, so later changes to the configuration's array do not reach
            // the manager.
            val keySetIdCopy = if (keySetId != null) keySetId.copyOf(keySetId.size) else null
            // setMode checks that the new manager holds no sessions yet.
            manager.setMode(0, keySetIdCopy)
            return manager
        }
    }
}
