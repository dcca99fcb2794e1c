/*
 * Packs several unrelated roles into one class: a key-value settings store over SharedPreferences,
 * a serializer registry, a TTML subtitle timeline that renders cues, multi-paragraph text
 * intrinsics, an HTTP request builder, an image-loader builder, crash-report record builders and a
 * persisted topic queue. Which role an instance plays is fixed by the constructor or factory that
 * created it. Each method casts the slots to the types that role placed there, so calling a method
 * from another role fails at the cast. Builder roles follow a set-then-build order: setters fill
 * slots, then a build method checks the required slots and constructs the result. The companion
 * adds a lazily created shared instance, logging helpers and the registration functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.branch.session

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import crash.AppExitInfo
import crash.ExceptionInfo
import crash.ExceptionRecord
import crash.ExecutionInfo
import crash.FrameInfo
import crash.SignalInfo
import crash.SignalRecord
import androidx.media3.common.text.Cue
import androidx.compose.ui.text.font.FontFamily
import okhttp3.Headers
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.http.HttpMethod
import coil.util.DEFAULT_REQUEST_OPTIONS
import coil.util.ImageLoaderOptions
import coil.key.Keyer
import coil.ComponentRegistry
import coil.EventListener
import coil.disk.DiskCache
import coil.util.SingletonDiskCache
import coil.memory.MemoryCache
import coil.ImageLoader
import coil.RealImageLoader
import coil.map.Mapper
import coil.request.DefaultRequestOptions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.LogChannel
import androidx.compose.ui.unit.Density
import model.Entry
import model.EntryInput
import org.json.JSONException
import org.json.JSONObject
import persistence.DataAdapter
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import referral.ReferralClient
import referral.ReferralState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.ParagraphIntrinsicInfo
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import richtext.localSpanStyles
import androidx.compose.ui.text.intersect
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.ContextualProvider
import serialmodules.SerializerAlreadyRegisteredException
import source.EntrySource
import storage.EntryStore
import androidx.media3.extractor.text.Subtitle
import ttml.DeletionSpan
import ttml.Region
import ttml.TextNode
import androidx.media3.common.util.Util
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * Holds five untyped slots that are shared by several unrelated builders and stores;
 * each constructor and group of methods reads and writes its own slots.
 */
@Suppress("UNCHECKED_CAST")
class SessionStore : ParagraphIntrinsics, Subtitle {

    /**
     * SharedPreferences in the settings role. In the other roles it holds the contextual-provider
     * map, the TTML root node, the AnnotatedString, the parsed HttpUrl, the Context, the
     * DataAdapter or EntryStore, or the pc, reason or threads of a crash record.
     */
    @JvmField
    var preferences: Any? = null

    /**
     * SharedPreferences.Editor in the settings role; every setter writes through this one editor.
     * Other roles keep here the concrete-serializer map, sorted event times, placeholders, the
     * Headers.Builder, default request options, the entry source, the context-key map, the queue
     * separator, or the exception, file or frames of a crash record.
     */
    @JvmField
    var store: Any? = null

    /**
     * In the other roles this slot holds a JSONObject, global styles, the lazy minimum width, the
     * request body, a disk cache, a DataAdapter, a CoroutineContext, the topic deque, or the exit
     * info, causedBy or offset of a crash record.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Holds the metadata JSONObject read by getMetadataValue, the named-serializer map, the region
     * map, the lazy maximum width, the request tag map, the component registry, the lock used by
     * readValue and writeValue, the mapper list, or the signal, importance or overflow count.
     */
    @JvmField
    var values: Any? = null

    /**
     * Holds the ReferralState, the image map, the per-paragraph intrinsics list, the HTTP method,
     * the image loader options, the AtomicBoolean for reportFailure, the queue's preference key,
     * or the binaries, symbol or type.
     */
    @JvmField
    var state: Any? = null

    companion object {

        /**
         * Filled by the first getInstance call and returned unchanged by every later call.
         */
        @JvmField
        var instance: SessionStore? = null

        /**
         * Gates logDebug only; logError writes whether or not this flag is set.
         */
        @JvmField
        var loggingEnabled = false

        @JvmStatic
        fun registerPolymorphicSerializer(
            store: SessionStore,
            baseClass: KClass<*>,
            concreteClass: KClass<*>,
            concreteSerializer: KSerializer<*>
        ) {
            // Re-registering the identical serializer for the same class is a no-op. A different
            // serializer for the same class throws. A serializer whose serial name is already used
            // by another class in the same base scope also throws.
            val serialName = concreteSerializer.descriptor.serialName
            // Two registries must stay in step: store maps each base class to its concrete-class
            // serializers, and values maps the same base class to serializers by serial name.
            val polyBase2Serializers = store.store as HashMap<KClass<*>, MutableMap<KClass<*>, KSerializer<*>>>
            val baseClassSerializers = polyBase2Serializers.getOrPut(baseClass) { HashMap() }
            val previousSerializer = baseClassSerializers[concreteClass]
            val polyBase2NamedSerializers = store.values as HashMap<KClass<*>, MutableMap<String, KSerializer<*>>>
            val namedSerializers = polyBase2NamedSerializers.getOrPut(baseClass) { HashMap() }
            if (previousSerializer != null) {
                if (previousSerializer != concreteSerializer) {
                    throw SerializerAlreadyRegisteredException(
                        "Serializer for $concreteClass already registered in the scope of $baseClass"
                    )
                }
                // The serializer's own old name entry is dropped so the name check below does not
                // mistake it for a clash. Example: registering S named "A" a second time removes
                // "A", passes the check and adds "A" back.
                namedSerializers.remove(previousSerializer.descriptor.serialName)
            }
            val previousByName = namedSerializers[serialName]
            if (previousByName != null) {
                // Finds which concrete class already owns the clashing serializer. The entry is
                // printed as class=serializer in the message.
                val conflictingEntry = polyBase2Serializers[baseClass]!!.entries.firstOrNull { it.value === previousByName }
                throw IllegalArgumentException(
                    "Multiple polymorphic serializers for base class '$baseClass' " +
                        "have the same serial name '$serialName': '$concreteClass' and '$conflictingEntry'"
                )
            }
            baseClassSerializers[concreteClass] = concreteSerializer
            namedSerializers[serialName] = concreteSerializer
        }

        @JvmStatic
        internal fun registerContextualSerializer(
            store: SessionStore,
            forClass: KClass<*>,
            provider: ContextualProvider
        ) {
            // The preferences slot maps each class to its contextual provider. Repeating the same
            // provider is a no-op; a different provider for the same class is rejected.
            val class2ContextualFactory = store.preferences as HashMap<KClass<*>, ContextualProvider>
            // A null previous means the class has no provider yet, so the provider is simply
            // stored.
            val previous = class2ContextualFactory[forClass]
            if (previous != null && previous != provider) {
                throw SerializerAlreadyRegisteredException(
                    "Contextual serializer or serializer provider for $forClass " +
                        "already registered in this module"
                )
            }
            class2ContextualFactory[forClass] = provider
        }

        @JvmStatic
        fun logDebug(msg: String) {
            // TextUtils.isEmpty treats both null and "" as empty, so blank messages are never
            // logged.
            if (loggingEnabled && !TextUtils.isEmpty(msg)) {
                Log.i("BranchSDK", msg)
            }
        }

        @JvmStatic
        fun logError(msg: String, e: Exception?) {
            // The throwable may be null, in which case only the message is logged.
            if (!TextUtils.isEmpty(msg)) {
                Log.e("BranchSDK", msg, e)
            }
        }

        @JvmStatic
        fun getFlagKey(store: SessionStore, flagKey: String): String {
            // Only the key is used. For example, "dark" becomes "flags_dark".
            return "flags_$flagKey"
        }

        /**
         * Builds a topic-queue instance. The deque goes in cache, the preferences in preferences,
         * the preference key in state, the separator in store and the executor in values. The
         * instance is then filled from the saved string.
         */
        @JvmStatic
        fun loadTopicQueue(sharedPreferences: SharedPreferences, executor: Executor): SessionStore {
            val queue = SessionStore()
            queue.cache = ArrayDeque<String>()
            queue.preferences = sharedPreferences
            queue.state = "topic_operation_queue"
            queue.store = ","
            queue.values = executor
            val deque = queue.cache as ArrayDeque<String>
            // The deque itself is the lock object for loading the queue contents.
            synchronized(deque) {
                (queue.cache as ArrayDeque<String>).clear()
                val result = (queue.preferences as SharedPreferences).getString(queue.state as String, "")
                // The saved string is parsed only if it contains the separator. "a,b," loads [a,
                // b], while a saved "a" with no comma leaves the queue empty.
                if (!TextUtils.isEmpty(result) && result!!.contains(queue.store as String)) {
                    // The separator is compiled as a regex. The limit of -1 keeps trailing empty
                    // pieces: "a,b," splits into "a", "b" and "", and the empty piece is skipped
                    // below.
                    val topics = Pattern.compile(queue.store as String).split(result, -1)
                    if (topics.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (topic in topics) {
                        if (!TextUtils.isEmpty(topic)) {
                            (queue.cache as ArrayDeque<String>).add(topic)
                        }
                    }
                }
            }
            return queue
        }

        @JvmStatic
        fun getInstance(context: Context): SessionStore {
            // Passing 12 sends the (context, kind) constructor down its else branch, which builds
            // the settings role over the private preferences file.
            if (instance == null) {
                instance = SessionStore(context, 12)
            }
            return instance!!
        }
    }

    /**
     * All slots start null; loadTopicQueue fills them.
     */
    constructor()

    /**
     * Leaves every slot null, like the no-argument constructor; it differs only in signature.
     */
    constructor(marker: Byte)

    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>
    ) {
        // The maps are kept by reference. The registration functions cast preferences, store and
        // values to HashMap and mutate them, so those three must be mutable HashMaps.
        preferences = class2ContextualFactory
        store = polyBase2Serializers
        cache = polyBase2DefaultSerializerProvider
        values = polyBase2NamedSerializers
        state = polyBase2DefaultDeserializerProvider
    }

    /**
     * The node tree goes in preferences, the region and image maps in values and state, and a
     * read-only view of the global styles in cache. The sorted event times are built below.
     */
    constructor(root: TextNode, globalStyles: HashMap<*, *>, regionMap: HashMap<*, *>, imageMap: HashMap<*, *>) {
        preferences = root
        values = regionMap
        state = imageMap
        cache = Collections.unmodifiableMap(globalStyles)
        // A TreeSet sorts the times and drops duplicates. Times {500, 0, 500, 1000} become [0,
        // 500, 1000], which getNextEventTimeIndex binary-searches.
        val eventTimeSet = TreeSet<Long>()
        var index = 0
        root.collectEventTimes(eventTimeSet, false)
        val eventTimes = LongArray(eventTimeSet.size)
        val iterator = eventTimeSet.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        store = eventTimes
    }

    constructor(kind: Int) {
        // Kind 10 leaves preferences (the URL) and cache (the body) null, so url() must be called
        // before buildRequest. Any other kind gives five empty HashMaps, the layout the serializer
        // registration functions cast to.
        when (kind) {
            // Request builder defaults.
            10 -> {
                values = LinkedHashMap<Any?, Any?>()
                state = "GET"
                store = Headers.Builder()
            }
            else -> {
                store = HashMap<Any?, Any?>()
                cache = HashMap<Any?, Any?>()
                preferences = HashMap<Any?, Any?>()
                values = HashMap<Any?, Any?>()
                state = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(
        annotatedString: AnnotatedString,
        style: TextStyle,
        placeholders: List<Range<Placeholder>>,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver
    ) {
        preferences = annotatedString
        store = placeholders
        // The lazy widths read state, which is assigned only at the end of this constructor. They
        // are evaluated on first access, so the ordering works. With NONE mode there is no locking
        // around the first computation.
        cache = lazy(LazyThreadSafetyMode.NONE) {
            (state as List<ParagraphIntrinsicInfo>).maxOfOrNull { it.intrinsics.minIntrinsicWidth } ?: 0f
        }
        values = lazy(LazyThreadSafetyMode.NONE) {
            (state as List<ParagraphIntrinsicInfo>).maxOfOrNull { it.intrinsics.maxIntrinsicWidth } ?: 0f
        }
        val length = annotatedString.text.length
        val paragraphStyles = annotatedString.paragraphStylesOrNull ?: emptyList()
        val defaultStyle = style.paragraphStyle
        // Fill the gaps between paragraph styles with the default paragraph style.
        val normalized = ArrayList<Range<ParagraphStyle>>()
        var lastEnd = 0
        // Paragraph styles are assumed to be in ascending order. Example: text of length 10 with
        // one style on 3..6 gives default 0..3, merged 3..6 and default 6..10.
        for (index in 0 until paragraphStyles.size) {
            val range = paragraphStyles[index]
            val paragraphStyle = range.item as ParagraphStyle
            val start = range.start
            if (start != lastEnd) {
                normalized.add(Range(defaultStyle, lastEnd, start))
            }
            val merged = defaultStyle.merge(paragraphStyle)
            lastEnd = range.end
            normalized.add(Range(merged, start, lastEnd))
        }
        if (lastEnd != length) {
            normalized.add(Range(defaultStyle, lastEnd, length))
        }
        // Empty text with no paragraph styles adds nothing above. One empty default paragraph 0..0
        // is added so the intrinsics list is never empty.
        if (normalized.isEmpty()) {
            normalized.add(Range(defaultStyle, 0, 0))
        }
        val infoList = ArrayList<ParagraphIntrinsicInfo>(normalized.size)
        for (index in 0 until normalized.size) {
            val range = normalized[index]
            val start = range.start
            val end = range.end
            // An empty range yields "" without calling substring.
            val paragraphText = if (start != end) {
                annotatedString.text.substring(start, end)
            } else {
                ""
            }
            // Collects the span styles that fall inside this paragraph's range.
            val spanStyles = localSpanStyles(annotatedString, start, end)
            var paragraphStyle = range.item
            // An unspecified textDirection is replaced with the default style's
            // direction, keeping every other field.
            if (paragraphStyle.textDirection == TextDirection.Unspecified) {
                paragraphStyle = ParagraphStyle(
                    paragraphStyle.textAlign,
                    defaultStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.textMotion
                )
            }
            // The input's span style combines with the default paragraph style merged with this
            // paragraph's own style.
            val paragraphTextStyle = TextStyle(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val paragraphSpanStyles = spanStyles ?: emptyList()
            val placeholdersInRange = ArrayList<Range<Placeholder>>(placeholders.size)
            for (placeholderIndex in 0 until placeholders.size) {
                val placeholder = placeholders[placeholderIndex]
                // Every placeholder that touches the paragraph is selected. The require below
                // rejects any that crosses a paragraph boundary with IllegalArgumentException.
                // Example: paragraph 3..6 with placeholder 4..5 becomes local 1..2.
                if (intersect(start, end, placeholder.start, placeholder.end)) {
                    placeholdersInRange.add(placeholder)
                }
            }
            // Shift placeholders into paragraph-local offsets.
            val localPlaceholders = ArrayList<Range<Placeholder>>(placeholdersInRange.size)
            for (placeholderIndex in 0 until placeholdersInRange.size) {
                val placeholder = placeholdersInRange[placeholderIndex]
                require(start <= placeholder.start && placeholder.end <= end) {
                    "placeholder can not overlap with paragraph."
                }
                localPlaceholders.add(Range(placeholder.item, placeholder.start - start, placeholder.end - start))
            }
            val intrinsics = AndroidParagraphIntrinsics(
                paragraphText,
                paragraphTextStyle,
                paragraphSpanStyles,
                localPlaceholders,
                fontFamilyResolver,
                density
            )
            infoList.add(ParagraphIntrinsicInfo(intrinsics, start, end))
        }
        // Read by the two lazy widths and by hasStaleResolvedFonts.
        state = infoList
    }

    constructor(context: Context, kind: Int) {
        // Kind 14 leaves the disk cache (cache) and components (values) null; buildImageLoader
        // supplies defaults for both. Any other kind builds the settings role, keeping one editor
        // that every setter applies through.
        when (kind) {
            // Image loader builder defaults.
            14 -> {
                preferences = context.applicationContext
                store = DEFAULT_REQUEST_OPTIONS
                cache = null
                values = null
                state = ImageLoaderOptions()
            }
            else -> {
                cache = JSONObject()
                values = JSONObject()
                JSONObject()
                state = ReferralState()
                val sharedPreferences = context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE)
                preferences = sharedPreferences
                store = sharedPreferences.edit()
            }
        }
    }

    /**
     * Looks for a key in three places, in order: the in-memory map in store, then the persisted
     * "anonKey_" value, then a new random UUID that is saved. The lookup runs under the map's
     * lock, so concurrent callers for the same kind get the same key. A return inside synchronized
     * leaves the whole function.
     */
    fun getOrCreateContextKey(kind: com.launchdarkly.sdk.ContextKind): String {
        val keys = store as HashMap<Any?, String?>
        val existing = synchronized(keys) {
            val key = keys[kind]
            if (key == null) {
                // readValue returns null on a read failure as well as on absence, so a failure
                // here generates a new key.
                val stored = readValue("LaunchDarkly", "anonKey_" + kind.toString())
                if (stored != null) {
                    keys[kind] = stored
                    return stored
                }
                val generated = UUID.randomUUID().toString()
                keys[kind] = generated
                ((cache as DataAdapter).channel as LogChannel)
                    .log(2, "Did not find a generated key for context kind \"{}\". Generating a new one: {}", kind, generated)
                Thread { writeValue("LaunchDarkly", "anonKey_" + kind.toString(), generated) }.run()
                return generated
            }
            key
        }
        return existing
    }

    /**
     * A missing token comes back as the "bnc_no_value" sentinel, so a sentinel or an empty token
     * falls back to the identity id. That fallback may itself be the sentinel.
     */
    fun getRandomizedBundleToken(): String? {
        val token = getString("bnc_randomized_bundle_token")
        if (!TextUtils.isEmpty(token) && token != "bnc_no_value") {
            return token
        }
        return getString("bnc_identity_id")
    }

    fun getRandomizedDeviceToken(): String? {
        val token = getString("bnc_randomized_device_token")
        if (!TextUtils.isEmpty(token) && token != "bnc_no_value") {
            return token
        }
        return getString("bnc_device_fingerprint_id")
    }

    /**
     * Returns 3 when no value was ever stored.
     */
    fun getRetryCount(): Int {
        return (preferences as SharedPreferences).getInt("bnc_retry_count", 3)
    }

    /**
     * Returns 1000 when no value was ever stored.
     */
    fun getRetryInterval(): Int {
        return (preferences as SharedPreferences).getInt("bnc_retry_interval", 1000)
    }

    /**
     * Absent keys give the "bnc_no_value" sentinel rather than null. Callers compare against that
     * string.
     */
    fun getString(key: String): String? {
        return (preferences as SharedPreferences).getString(key, "bnc_no_value")
    }

    /**
     * Suspends until the flow's first emission and maps each record to an Entry. A flow that
     * completes without emitting makes first() throw NoSuchElementException.
     */
    suspend fun loadEntries(): List<Entry> {
        val entries = (store as EntrySource).entries
        val records = entries.first()
        return records.map { Entry(it.value, it.id, it.label) }
    }

    fun header(name: String, value: String) {
        val headers = store as Headers.Builder
        // set() checks name and value, then replaces every earlier value for the name instead of
        // adding another.
        headers.set(name, value)
    }

    /**
     * Swaps in a copy of the given headers, dropping anything earlier set with header(). Call it
     * before header() or cacheControl().
     */
    fun headers(headers: Headers) {
        store = headers.newBuilder()
    }

    fun reportFailure(e: Exception) {
        // Only the first failure is reported.
        if ((state as AtomicBoolean).getAndSet(true)) {
            return
        }
        com.launchdarkly.sdk.android.D_2.a(cache as DataAdapter, e, true, "Failure in persistent data store")
    }

    /**
     * Checks the method and body together. Example: ("GET", body) throws because GET permits no
     * body, ("POST", null) throws, and ("DELETE", null) is accepted.
     */
    fun method(method: String, body: RequestBody?) {
        require(method.length > 0) { "method.isEmpty() == true" }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        state = method
        cache = body
    }

    /**
     * Each input is converted inside the coroutine context held in cache. Every record is also
     * appended to collected, so both lists passed to saveAll hold the same records in the same
     * order.
     */
    suspend fun storeEntries(list: List<EntryInput>) {
        val collected = ArrayList<Any?>()
        val records = withContext(cache as CoroutineContext) {
            list.map { input -> input.toRecord().also { collected.add(it) } }
        }
        val entryStore = preferences as EntryStore
        entryStore.saveAll(records, collected)
    }

    suspend fun storeEntry(entry: EntryInput) {
        // Conversion runs in the same context that storeEntries uses.
        val record = withContext(cache as CoroutineContext) {
            entry.toRecord()
        }
        (preferences as com.launchdarkly.sdk.android.h_2).a0(record)
    }

    /**
     * An empty list stores the sentinel, which getActions reads back as an empty list. Otherwise
     * the actions are comma-joined: ["buy", "share"] gives "buy,share," and the last comma is
     * trimmed to "buy,share".
     */
    fun saveActions(list: ArrayList<String>) {
        if (list.size == 0) {
            setString("bnc_actions", "bnc_no_value")
        } else {
            var joined = ""
            for (action in list) {
                joined = joined + action + ","
            }
            setString("bnc_actions", joined.substring(0, joined.length - 1))
        }
    }

    fun setAppExitInfo(appExitInfo: AppExitInfo?) {
        // Optional for buildExecution.
        cache = appExitInfo
    }

    /**
     * Binaries are required; buildExecution fails without them.
     */
    fun setBinaries(binaries: List<*>?) {
        if (binaries == null) {
            throw NullPointerException("Null binaries")
        }
        state = binaries
    }

    /**
     * Runs only when the key actually changes. It wipes all stored settings except four link and
     * push values, saves the new key, and resets the referral client's link cache and request
     * queue if a client exists.
     */
    fun setBranchKey(key: String?) {
        if (getString("bnc_branch_key") != key) {
            // The four values are read before the wipe. Absent ones come back as the sentinel
            // string and are written back as that string.
            val linkClickId = getString("bnc_link_click_id")
            val linkClickIdentifier = getString("bnc_link_click_identifier")
            val appLink = getString("bnc_app_link")
            val pushIdentifier = getString("bnc_push_identifier")
            val editor = store as SharedPreferences.Editor
            // SharedPreferences applies a pending clear() before the puts in the same edit, so the
            // values rewritten below survive it.
            editor.clear()
            setString("bnc_link_click_id", linkClickId)
            setString("bnc_link_click_identifier", linkClickIdentifier)
            setString("bnc_app_link", appLink)
            setString("bnc_push_identifier", pushIdentifier)
            editor.apply()
            setString("bnc_branch_key", key)
            if (ReferralClient.getInstance() != null) {
                ReferralClient.getInstance()!!.linkCache.clear()
                ReferralClient.getInstance()!!.requestQueue.reset()
            }
        }
    }

    fun setCausedBy(causedBy: ExceptionRecord?) {
        // Optional cause for buildException.
        cache = causedBy
    }

    fun setException(exception: ExceptionInfo?) {
        store = exception
    }

    fun setFile(file: String?) {
        // Optional file for buildFrame.
        store = file
    }

    /**
     * Frames are required by buildException.
     */
    fun setFrames(frames: List<*>?) {
        if (frames == null) {
            throw NullPointerException("Null frames")
        }
        store = frames
    }

    fun setImportance(importance: Int) {
        // Required by buildFrame.
        values = importance
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    fun setLong(key: String, value: Long) {
        (store as SharedPreferences.Editor).putLong(key, value).apply()
    }

    fun setOffset(offset: Long) {
        // Required by buildFrame.
        cache = offset
    }

    /**
     * True as soon as any paragraph reports stale fonts; the loop stops at the first one.
     */
    override val hasStaleResolvedFonts: Boolean get() {
        val infoList = state as ArrayList<*>
        val size = infoList.size
        var stale = false
        for (index in 0 until size) {
            if ((infoList[index] as ParagraphIntrinsicInfo).intrinsics.hasStaleResolvedFonts) {
                stale = true
                break
            }
        }
        return stale
    }

    /**
     * Required by buildException.
     */
    fun setOverflowCount(overflowCount: Int) {
        values = overflowCount
    }

    /**
     * Computed once on first read as the largest paragraph minimum. Paragraph minima of 40 and 75
     * give 75.
     */
    override val minIntrinsicWidth: Float get() {
        return (cache as Lazy<Float>).value
    }

    /**
     * Required by buildFrame.
     */
    fun setPc(pc: Long) {
        preferences = pc
    }

    /**
     * With inclusive false, binarySearchCeil finds the first time strictly after timeUs and may
     * return the array length. For [0, 500, 1000], 500 gives index 2, and 1000 gives 3, so the
     * result is -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = store as LongArray
        val index = Util.binarySearchCeil(eventTimes, timeUs, false, false)
        return if (index >= eventTimes.size) -1 else index
    }

    fun setReason(reason: String?) {
        preferences = reason
    }

    /**
     * Computed once on first read as the largest paragraph maximum.
     */
    override val maxIntrinsicWidth: Float get() {
        return (values as Lazy<Float>).value
    }

    fun setSessionParams(params: String?) {
        setString("bnc_session_params", params)
    }

    /**
     * Required by buildExecution.
     */
    fun setSignal(signal: SignalInfo?) {
        values = signal
    }

    /**
     * A null value makes SharedPreferences remove the key, after which getString returns the
     * sentinel.
     */
    fun setString(key: String, value: String?) {
        (store as SharedPreferences.Editor).putString(key, value).apply()
    }

    /**
     * Symbol is required by buildFrame.
     */
    fun setSymbol(symbol: String?) {
        if (symbol == null) {
            throw NullPointerException("Null symbol")
        }
        state = symbol
    }

    /**
     * Requires values to hold an ArrayList; the mapper is stored as a (mapper, type) pair.
     */
    fun addMapper(mapper: Mapper<*, *>, type: Class<*>) {
        (values as ArrayList<Any?>).add(mapper to type)
    }

    fun setThreads(threads: List<*>?) {
        preferences = threads
    }

    /**
     * Indexes the sorted, de-duplicated times; an index outside 0 until getEventTimeCount()
     * throws.
     */
    override fun getEventTime(index: Int): Long {
        return (store as LongArray)[index]
    }

    fun setType(type: String?) {
        // Type is required by buildException.
        if (type == null) {
            throw NullPointerException("Null type")
        }
        state = type
    }

    fun addKeyer(keyer: Keyer<*>, type: Class<*>) {
        (store as ArrayList<Any?>).add(keyer to type)
    }

    /**
     * Reads under the lock held in values. Any exception, including one thrown by values!! when
     * values is null, is reported once and turned into null, which callers treat as absent.
     */
    fun readValue(namespace: String, key: String): String? {
        try {
            synchronized(values!!) {
                return (preferences as DataAdapter).getValue(namespace, key)
            }
        } catch (e: Exception) {
            reportFailure(e)
            return null
        }
    }

    fun buildExecution(): ExecutionInfo {
        // Signal and binaries are required; the other three are optional. Every missing name is
        // collected, so both missing gives "Missing required properties: signal binaries".
        var missing = if (values == null) {
            " signal"
        } else {
            ""
        }
        if (state == null) {
            missing = "$missing binaries"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ExecutionInfo(
            preferences as List<*>?,
            store as ExceptionRecord?,
            cache as AppExitInfo?,
            values as SignalRecord?,
            state as List<*>?
        )
    }

    /**
     * Shares readValue's lock. Failures are reported and swallowed, so callers cannot tell whether
     * the write succeeded.
     */
    fun writeValue(namespace: String, key: String, value: String?) {
        try {
            synchronized(values!!) {
                (preferences as DataAdapter).setValue(namespace, key, value)
            }
        } catch (e: Exception) {
            reportFailure(e)
        }
    }

    fun buildException(): ExceptionInfo {
        // Type, frames and overflowCount are required; reason and causedBy are optional. Missing
        // type and overflowCount gives "Missing required properties: type overflowCount".
        var missing = if (state == null) {
            " type"
        } else {
            ""
        }
        if (store == null) {
            missing = "$missing frames"
        }
        if (values == null) {
            missing = "$missing overflowCount"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ExceptionInfo(
            state as String?,
            preferences as String?,
            store as List<*>?,
            cache as ExceptionRecord?,
            values as Int?
        )
    }

    fun url(url: String) {
        var target = url
        // Web socket schemes are mapped to their HTTP equivalents.
        if (target.startsWith("ws:", ignoreCase = true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", ignoreCase = true)) {
            target = "https:" + target.substring(4)
        }
        val builder = HttpUrl.Builder()
        // No base URL is given, so the target must be an absolute URL.
        builder.parse(null, target)
        preferences = builder.build()
    }

    fun buildFrame(): FrameInfo {
        // pc, symbol, offset and importance are required; file is optional.
        var missing = if (preferences == null) {
            " pc"
        } else {
            ""
        }
        if (state == null) {
            missing = "$missing symbol"
        }
        if (cache == null) {
            missing = "$missing offset"
        }
        if (values == null) {
            missing = "$missing importance"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return FrameInfo(
            preferences as Long?,
            state as String?,
            store as String?,
            cache as Long?,
            values as Int?
        )
    }

    fun buildRequest(): Request {
        // The URL is required. The method and headers come from the kind 10 defaults unless they
        // were changed.
        val url = preferences as HttpUrl? ?: throw IllegalStateException("url == null")
        // Unless method() was called, this is the "GET" placed by the kind 10 constructor.
        val method = state as String
        // Building yields fixed Headers, so later header() calls on the builder do not affect this
        // request.
        val headers = (store as Headers.Builder).build()
        val body = cache as RequestBody?
        // OkHttp 5's public Request constructor takes no tags; the tag map in values is never
        // filled here (no member adds a tag), so the built request loses nothing.
        return Request(url, headers, method, body)
    }

    /**
     * First collects the image regions and per-region text active at timeUs, then applies global
     * and region styles. Image cues are emitted first, then one text cue per region in region-id
     * order, since the TreeMap sorts by key.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val root = preferences as TextNode
        val imageRegions = ArrayList<Pair<String, String>>()
        root.collectImageRegions(timeUs, root.regionId, imageRegions)
        val regionOutputs = TreeMap<String, Cue.Builder>()
        root.collectText(timeUs, false, root.regionId, regionOutputs)
        val globalStyles = cache as Map<*, *>
        val regionMap = values as Map<*, *>
        root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, regionOutputs)
        val cues = ArrayList<Cue>()
        for (imageRegion in imageRegions) {
            // Image regions with no matching image data are skipped.
            val encodedImage = (state as Map<*, *>)[imageRegion.second] as String? ?: continue
            val imageBytes = Base64.decode(encodedImage, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // The region id must exist in the region map; a null result fails the cast.
            val region = regionMap[imageRegion.first] as Region
            cues.add(
                Cue.Builder().setBitmap(bitmap).setPosition(region.position).setPositionAnchor(Cue.ANCHOR_TYPE_START)
                    .setLine(region.line, Cue.LINE_TYPE_FRACTION).setLineAnchor(region.lineAnchor).setSize(region.width)
                    .setBitmapHeight(region.height).setVerticalType(region.verticalType).build()
            )
        }
        for (entry in regionOutputs.entries) {
            val region = regionMap[entry.key] as Region
            val cueBuilder = entry.value
            val builder = cueBuilder.text as SpannableStringBuilder
            // Deletion spans are cut before the whitespace passes, so the cleanup sees only the
            // text that stays.
            for (span in builder.getSpans(0, builder.length, DeletionSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var i = 0
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    var j = i + 1
                    while (j < builder.length && builder[j] == ' ') {
                        j++
                    }
                    val spacesToDelete = j - (i + 1)
                    if (spacesToDelete > 0) {
                        // Deleting from i removes the extra spaces and leaves the last one of the
                        // run, so exactly one space remains where i points.
                        builder.delete(i, i + spacesToDelete)
                    }
                }
                i++
            }
            // Remove leading white space.
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // Remove any white space following a newline.
            i = 0
            // The bound is re-read each pass because deletions shorten the builder.
            while (i < builder.length - 1) {
                if (builder[i] == '\n' && builder[i + 1] == ' ') {
                    builder.delete(i + 1, i + 2)
                }
                i++
            }
            // Remove trailing white space.
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Remove any white space preceding a newline.
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == ' ' && builder[i + 1] == '\n') {
                    builder.delete(i, i + 1)
                }
                i++
            }
            // Remove trailing newline.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Text cues take their line type and text size from the region. Image cues above use a
            // fraction line type and the region height as the bitmap height.
            cueBuilder.setLine(region.line, region.lineType)
            cueBuilder.setLineAnchor(region.lineAnchor)
            cueBuilder.setPosition(region.position)
            cueBuilder.setSize(region.width)
            cueBuilder.setTextSize(region.textSize, region.textSizeType)
            cueBuilder.setVerticalType(region.verticalType)
            cues.add(cueBuilder.build())
        }
        return cues
    }

    /**
     * Counts the distinct event times.
     */
    override fun getEventTimeCount(): Int {
        return (store as LongArray).size
    }

    /**
     * The memory cache and the HTTP client are created lazily, only when first needed. A null disk
     * cache falls back to the shared per-context cache, and null components fall back to an empty
     * registry.
     */
    fun buildImageLoader(): ImageLoader {
        val memoryCache = lazy { MemoryCache.Builder(preferences as Context).build() }
        val storedDiskCache = cache as Lazy<DiskCache?>?
        val diskCache = storedDiskCache ?: lazy { SingletonDiskCache.get(preferences as Context) }
        val callFactory = lazy { OkHttpClient() }
        var components = values as ComponentRegistry?
        if (components == null) {
            components = ComponentRegistry()
        }
        val options = state as ImageLoaderOptions
        val context = preferences as Context
        val defaults = store as DefaultRequestOptions
        return RealImageLoader(context, defaults, memoryCache, diskCache, callFactory, EventListener.Factory.NONE, components, options, null)
    }

    /**
     * An empty CacheControl renders as "", which removes the header. Anything else replaces
     * earlier Cache-Control values through header().
     */
    fun cacheControl(cacheControl: CacheControl) {
        val value = cacheControl.toString()
        if (value.length == 0) {
            (store as Headers.Builder).removeAll("Cache-Control")
        } else {
            header("Cache-Control", value)
        }
    }

    /**
     * For each stored action, zeroes its two counters, such as "bnc_total_base_buy" and
     * "bnc_balance_base_buy", then stores an empty action list, which saveActions turns into the
     * sentinel.
     */
    fun clearUserValues() {
        for (action in getActions()) {
            val actions = getActions()
            if (!actions.contains(action)) {
                actions.add(action)
                saveActions(actions)
            }
            (store as SharedPreferences.Editor).putInt("bnc_total_base_$action", 0).apply()
            (store as SharedPreferences.Editor).putInt("bnc_balance_base_$action", 0).apply()
        }
        saveActions(ArrayList())
    }

    /**
     * Returns a new mutable list each call. The sentinel means no actions; otherwise the stored
     * string is split on commas, so "buy,share" gives [buy, share].
     */
    fun getActions(): ArrayList<String> {
        val actions = getString("bnc_actions")
        if (actions == "bnc_no_value") {
            return ArrayList()
        }
        val list = ArrayList<String>()
        Collections.addAll(list, *Pattern.compile(",").split(actions))
        return list
    }

    fun getBool(key: String): Boolean {
        // Returns false when no value was ever stored.
        return (preferences as SharedPreferences).getBoolean(key, false)
    }

    /**
     * Returns null when no provider is registered for the class or the provider does not return a
     * KSerializer.
     */
    fun getAll(kClass: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
        // The preferences map is the one filled by registerContextualSerializer. A missing class
        // gives a null provider and a null result.
        val provider = (preferences as Map<*, *>)[kClass] as ContextualProvider?
        val serializer = provider?.invoke(typeArgumentsSerializers)
        return serializer as? KSerializer<*>
    }

    fun getMetadataValue(key: String): String? {
        return try {
            (values as JSONObject).get(key).toString()
        } catch (e: JSONException) {
            null
        }
    }

    fun getLong(key: String): Long {
        // Returns 0 when no value was ever stored.
        return (preferences as SharedPreferences).getLong(key, 0L)
    }
}
