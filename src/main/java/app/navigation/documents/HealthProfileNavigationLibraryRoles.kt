/*
 * Gathers helpers of several kinds: a cache of instrument JSON files in the app's cache folder,
 * coroutine plumbing that runs a request under its own call job, JSON parsing into events and sets
 * of numbers, measurement of text bounds across styled spans, synthesis of typeface weight and
 * style, and checks on throwables and thread stacks. The cache helpers share getInstrumentDir,
 * which creates the instrument folder on first use. writeCacheFile, readCacheJson and
 * deleteCacheFile all resolve names inside that folder, and readCacheJson deletes any file it
 * cannot parse. The JSON readers build on each other: parseEventList calls parseBaseEvent, which
 * relies on getStringOrNull and optJsonObject, and collectIntValues relies on toIntArray.
 */
package app.navigation.documents


import analytics.TrackScreen
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import callbacks.ScreenCallbacks
import common.ShapeIcon
import common.toObjectMap
import app.ui.state.FlagHolder
import device.DeviceUtil
import dimens.scaledDp
import dimens.scaledSize
import engine.CALL_COROUTINE_NAME
import engine.CallContextElement
import engine.Engine
import events.BaseEvent
import events.IngestionMetadata
import fonts.FontSpec
import fonts.FontStyleValue
import fonts.FontSynthesisValue
import fonts.FontWeightValue
import fonts.TypefaceFactory
import gradients.gradientBrush
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import locals.LocalScreenCallbacks
import com.fenlerex.AppNavigator
import navigation.LocalAppNavigator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import platform.PlatformVersion
import reflection.SuppressedReflection
import requests.RequestData
import sdk.ApiRequest
import sdk.ApiRequestCallback
import sdk.SdkContext
import shapes.IconShape
import styles.FillStyle
import textmetrics.fillTextBounds
import texts.AppAnnotatedText
import texts.AppText
import theme.appColors
import theme.appFonts
import tracking.EventPlan
import utility.defaultParameters
import utility.readStreamToString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

fun writeCacheFile(filename: String?, instruments: String?) {
    // Without the folder, or with a null name or content, nothing is written. Any write failure is
    // dropped silently; an existing file is overwritten.
    val instrumentFolder = getInstrumentDir() ?: return
    if (filename == null || instruments == null) {
        return
    }
    val cache = File(instrumentFolder, filename)
    try {
        val outputStream = FileOutputStream(cache)
        // String.toByteArray encodes as UTF-8 by default.
        outputStream.write(instruments.toByteArray())
        outputStream.close()
    } catch (_: Exception) {}
}

/**
 * Runs the request in a child job of the request's job; a cancellation of the calling
 * coroutine's job is passed on to that child job.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun Engine.executeInCallContext(request: RequestData): Any? {
    // callJob is a child of request.parentJob, so cancelling that parent also cancels this call.
    val callJob = Job(request.parentJob)
    // Adding callJob replaces any job in the engine's own context, so the request's coroutine has
    // callJob as its parent, and CALL_COROUTINE_NAME names it.
    val callContext = this.coroutineContext + callJob + CALL_COROUTINE_NAME
    // This is the suspending caller's job. When there is none, nothing links the caller's
    // cancellation to this call.
    val userJob = currentCoroutineContext()[Job]
    if (userJob != null) {
        // Because invokeImmediately is true, a caller whose job is already cancelling cancels
        // callJob at once, before the async block starts. Later cancellation of the caller reaches
        // callJob through this handler. Normal completion passes a null cause and leaves callJob
        // running.
        val cleanupHandle = userJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (cause != null) callJob.cancel()
        }
        // Removes the handler from the caller's job once the call finishes, so a long-lived caller
        // does not keep one handler per finished request.
        callJob.invokeOnCompletion { cleanupHandle.dispose() }
    }
    // The element carries the same context the block runs in, so code inside execute can read the
    // call's context.
    return async(callContext + CallContextElement(callContext)) {
        execute(request)
    }.await()
}

fun Throwable.addSuppressedException(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when an exception is asked to
    // suppress itself.
    if (this === exception) return
    // A null sdkVersion falls through to the direct addSuppressed call.
    val version = PlatformVersion.sdkVersion
    // Below API 19 the method is called through reflection. If that lookup yields null, nothing is
    // added and no error is raised.
    if (version != null && version < 19) {
        val addSuppressed = SuppressedReflection.addSuppressedMethod
        addSuppressed?.invoke(this, exception)
    } else {
        addSuppressed(exception)
    }
}

@Throws(JSONException::class)
public fun JSONObject.collectIntValues(): Set<Int> {
    // Numbers are collected into a list and deduplicated only at the end, keeping first-seen
    // order; {"a":[1,2],"b":[2,3]} gives {1, 2, 3}.
    val result: MutableList<Int> = ArrayList()
    val keys = this.keys()
    while (keys.hasNext()) {
        val fieldKey = keys.next()
        val arr = this.getJSONArray(fieldKey)
        // Elements that are not numbers enter as 0 through toIntArray, so ["x", 5] adds 0 and 5.
        for (item in arr.toIntArray()) {
            result.add(item)
        }
    }
    // Every value must be a JSON array, or getJSONArray throws. Repeated numbers collapse into one
    // entry.
    return result.toSet()
}

/**
 * Rounds away from zero, then flips the sign. For example, 2.3 becomes 3 and then -3, and -2.3
 * becomes -3 and then 3. Float.toInt gives 0 for NaN and clamps values outside Int range.
 */
public fun Float.toNegatedInt(): Int {
    val roundMethod = if (this >= 0) {
        ceil(this.toDouble())
    } else {
        floor(this.toDouble())
    }
    // A value beyond Int range clamps when converted: 3e10 gives Int.MAX_VALUE, then -2147483647.
    // A large negative clamps to Int.MIN_VALUE, and multiplying that by -1 wraps back to
    // Int.MIN_VALUE.
    val positive = roundMethod.toFloat().toInt()
    return positive * -1
}

/**
 * Returns quietly when the folder cannot be created or the name is null. The result of delete is
 * ignored, so deleting a missing file is not an error.
 */
fun deleteCacheFile(filename: String?) {
    val instrumentFolder = getInstrumentDir() ?: return
    val cache = filename?.let { File(instrumentFolder, it) } ?: return
    cache.delete()
}

@JvmName(name = "intsEqual")
fun Int.intsEqual(other: Int): Boolean = this == other

/**
 * Measures text from start to end as one rectangle. Each run with the same metric-affecting spans
 * is measured with its own paint, the run widths are summed, and top and bottom take the extremes
 * across runs. Plain text, or a range with no such span, is measured in a single call with this
 * paint.
 */
fun TextPaint.measureTextBounds(text: CharSequence, start: Int, end: Int): Rect {
    /*
     * If no MetricAffectingSpan is applied to this text range, take the faster path, which
     * avoids an extra TextPaint allocation.
     */
    if (text !is Spanned ||
        text.nextSpanTransition(start - /* include spans ending at `start` */ 1, end, MetricAffectingSpan::class.java) == end
    ) {
        val bounds = Rect()
        fillTextBounds(this, text, start, end, bounds)
        return bounds
    }

    val bounds = Rect()
    val segmentBounds = Rect()
    // One scratch paint serves every segment instead of a new paint per run.
    val tmpPaint = TextPaint()

    var segmentStart = start
    while (segmentStart < end) {
        // nextSpanTransition returns the next span boundary after segmentStart, or end if there is
        // none. Each segment therefore has a uniform set of spans, and the loop always advances.
        val segmentEnd = text.nextSpanTransition(segmentStart, end, MetricAffectingSpan::class.java)

        val spans = text.getSpans(segmentStart, segmentEnd, MetricAffectingSpan::class.java)

        // The paint is reset to this paint for each segment, so one segment's span changes never
        // leak into the next.
        tmpPaint.set(this)
        for (span in spans) {
            // getSpans can return zero-length spans lying on a segment boundary; they cover no
            // characters and must not change this segment's paint.
            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                span.updateMeasureState(tmpPaint)
            }
        }
        fillTextBounds(tmpPaint, text, segmentStart, segmentEnd, segmentBounds)

        // Segment widths add up from a left edge of 0. For example, widths 10 and 14 give right =
        // 24. Top and bottom start at 0, so the result always contains the baseline row.
        bounds.right += segmentBounds.width()
        bounds.top = min(bounds.top, segmentBounds.top)
        bounds.bottom = max(bounds.bottom, segmentBounds.bottom)

        segmentStart = segmentEnd
    }

    return bounds
}

/**
 * Returns the instrument subfolder of the app cache, creating it when absent. It returns null only
 * when the folder is absent and mkdirs fails. Every cache helper here calls it, so each call may
 * touch the file system.
 */
fun getInstrumentDir(): File? {
    val cacheDir = SdkContext.applicationContext().cacheDir
    val instrumentsFolder = File(cacheDir, "instrument")

    // ensure exists
    return if (!instrumentsFolder.exists() && !instrumentsFolder.mkdirs()) {
        null
    } else instrumentsFolder
}

@Throws(JSONException::class)
fun JSONObject.optStringOrEmpty(key: String): String {
    // A present value that is not a string, such as a number, is returned as its text form; only
    // an absent key gives an empty string.
    return if (this.has(key)) this.getString(key) else ""
}

/**
 * Matches only on SDK 34, and only a NoSuchMethodError whose message names that constructor.
 */
val Throwable.isNotProvisionedError: Boolean
    get() = DeviceUtil.SDK_INT == 34 && this is NoSuchMethodError && message != null && message!!.contains(
        "Landroid/media/NotProvisionedException;.<init>("
    )

/**
 * Uses the same test as isNotProvisionedError, but for the ResourceBusyException constructor: API
 * level exactly 34, a NoSuchMethodError, and a message containing the constructor's JVM
 * descriptor.
 */
val Throwable.isResourceBusyError: Boolean
    get() = DeviceUtil.SDK_INT == 34 && this is NoSuchMethodError && message != null && message!!.contains(
        "Landroid/media/ResourceBusyException;.<init>("
    )

/**
 * Matches on the class-name prefix only; the method and file of the frame are not consulted.
 */
fun StackTraceElement.isMetaStackElement(): Boolean {
    return className.startsWith("com.facebook") || className.startsWith("com.meta")
}

/**
 * Reads the receiver thread's stack as it is at the moment of the call, scanning from the
 * innermost frame outward. The first frame that counts decides the result.
 */
val Thread.isCalledFromMeta: Boolean
    get() {
        val stackTrace = stackTrace ?: return false

        // Frames from codeless or suggested-events code only count outside click and touch handlers.
        for (stackTraceElement in stackTrace) {
            if (stackTraceElement.isMetaStackElement()) {
                // A matching frame outside these two packages counts at once.
                if (!stackTraceElement.className.startsWith("com.facebook.appevents.codeless") &&
                    !stackTraceElement.className.startsWith("com.facebook.appevents.suggestedevents")) {
                    return true
                }
                // Inside those packages, frames from click and touch handler methods are passed
                // over; any other method counts.
                if (stackTraceElement.methodName.startsWith("onClick") ||
                    stackTraceElement.methodName.startsWith("onItemClick") ||
                    stackTraceElement.methodName.startsWith("onTouch")) {
                    continue
                }
                return true
            }
        }
        // Reached when no frame matches, including on an empty stack.
        return false
    }

@Throws(JSONException::class)
public fun JSONObject.optJsonObject(key: String): JSONObject? {
    // A present value that is not an object makes getJSONObject throw; only an absent key gives
    // null.
    return if (this.has(key)) this.getJSONObject(key) else null
}

@Throws(JSONException::class)
public fun JSONObject.getStringOrNull(key: String): String? {
    // As with optJsonObject, a missing key gives null; a present non-string value comes back as
    // its text.
    return if (this.has(key)) this.getString(key) else null
}

/**
 * Any failure, whether a missing file, a read error or malformed JSON, deletes the file and
 * returns null, so a bad cache entry is read at most once.
 */
fun readCacheJson(filename: String): JSONObject? {
    val instrumentFolder = getInstrumentDir() ?: return null
    val cache = File(instrumentFolder, filename)
    return try {
        val json = readStreamToString(FileInputStream(cache))
        JSONObject(json)
    } catch (ignored: Exception) {
        deleteCacheFile(filename)
        null
    }
}

/**
 * Posts instrumentIds together with the default parameters to the instruments path under the API
 * prefix, using executeAsync. callback, which may be null, is passed to the request unchanged.
 */
fun uploadInstruments(
    instrumentData: String,
    instrumentIds: JSONArray,
    callback: ApiRequestCallback?,
) {
    // An empty id list sends no request and never invokes the callback.
    if (instrumentIds.length() == 0) {
        return
    }
    val params = JSONObject()
    try {
        // The ids are stored as the array's string form under the key given by instrumentData, not
        // as a nested array.
        params.put(instrumentData, instrumentIds.toString())
        // When defaultParameters returns null, only the ids are sent.
        val instrument = defaultParameters()
        if (instrument != null) {
            // Default parameters are copied after the ids, so a default with the same key
            // overwrites them.
            instrument.keys().forEach { key ->
                params.put(key, instrument[key])
            }
        }
    } catch (ignored: JSONException) {
        // On any JSON error nothing is sent and the callback is never invoked.
        return
    }
    // upload instruments
    ApiRequest.newPostRequest(
        null,
        String.format("%s/instruments", SdkContext.apiPathPrefix()),
        params,
        callback
    ).executeAsync()
}

/**
 * The text follows printStackTrace's format, so it includes the cause chain and any suppressed
 * exceptions.
 */
val Throwable.stackTraceToString: String
    get() {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        printStackTrace(printWriter)
        // Flushes the PrintWriter so all buffered trace text reaches the StringWriter before it is
        // read.
        printWriter.flush()
        return writer.toString()
    }

/**
 * Decides whether to fake a bolder weight or italic style for a loaded font that lacks the
 * requested one. Going by the code, synthesis 1 or 2 allows weight synthesis, 1 or 3 allows style
 * synthesis, and requestedStyle 1 is treated as italic. For example, with synthesis 2, a request
 * at or above the threshold on a font below it gives a typeface with the requested weight and the
 * font's own italic flag.
 */
fun resolveTypefaceStyle(
    synthesis: Int,
    typeface: Any,
    font: FontSpec,
    requestedWeight: FontWeightValue,
    requestedStyle: Int
): Any {
    // Anything that is not a platform Typeface is returned unchanged.
    if (typeface !is Typeface) {
        return typeface
    }
    // Weight is only synthesized upward: the request must be at or above the threshold while the
    // font's own weight is below it. A lighter request on a heavy font keeps the font's weight.
    val synthesizeWeight = if ((FontSynthesisValue.isSame(synthesis, 1) ||
            FontSynthesisValue.isSame(synthesis, 2)) && font.weight != requestedWeight) {
        val threshold = FontWeightValue.SYNTHESIS_THRESHOLD
        requestedWeight.compareTo(threshold) >= 0
            && font.weight.compareTo(threshold) < 0
    } else {
        false
    }

    val synthesizeStyle = (FontSynthesisValue.isSame(synthesis, 1) ||
        FontSynthesisValue.isSame(synthesis, 3)) && !FontStyleValue.isSame(requestedStyle, font.style)

    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }

    // Each aspect that is not synthesized keeps the font's own value, so the new typeface changes
    // only what was requested.
    val weight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
    val italic = if (synthesizeStyle) {
        FontStyleValue.isSame(requestedStyle, 1)
    } else {
        FontStyleValue.isSame(font.style, 1)
    }
    return TypefaceFactory.create(typeface, weight, italic)
}

@Throws(JSONException::class)
public fun JSONObject.parseBaseEvent(): BaseEvent {
    // Maps one serialized event's keys onto BaseEvent fields, and only event_type is required.
    // productId and revenueType are read in camelCase, while every other key is snake_case.
    val event = BaseEvent()
    // event_type is required; its absence throws JSONException.
    event.eventType = this.getString("event_type")
    event.userId = this.getStringOrNull("user_id")
    event.deviceId = this.getStringOrNull("device_id")

    // Numeric fields are null when absent. A present value of the wrong type throws instead of
    // falling back to null.
    if (this.has("time")) { event.timestamp = this.getLong("time") } else { event.timestamp = null }
    val eventProps = this.optJsonObject("event_properties")
    // Each of the four property maps is converted with toObjectMap and then copied with
    // toMutableMap into a new map the event owns.
    event.eventProperties = eventProps?.toObjectMap()?.toMutableMap()

    val userProps = this.optJsonObject("user_properties")
    event.userProperties = userProps?.toObjectMap()?.toMutableMap()

    val groups = this.optJsonObject("groups")
    event.groups = groups?.toObjectMap()?.toMutableMap()

    val groupProps = this.optJsonObject("group_properties")
    event.groupProperties = groupProps?.toObjectMap()?.toMutableMap()

    event.appVersion = this.getStringOrNull("app_version")
    event.platform = this.getStringOrNull("platform")
    event.osName = this.getStringOrNull("os_name")
    event.osVersion = this.getStringOrNull("os_version")
    event.deviceBrand = this.getStringOrNull("device_brand")
    event.deviceManufacturer = this.getStringOrNull("device_manufacturer")
    event.deviceModel = this.getStringOrNull("device_model")
    event.carrier = this.getStringOrNull("carrier")
    event.country = this.getStringOrNull("country")
    event.region = this.getStringOrNull("region")
    event.city = this.getStringOrNull("city")
    event.dma = this.getStringOrNull("dma")
    event.language = this.getStringOrNull("language")

    if (this.has("price")) { event.price = this.getDouble("price") } else { event.price = null }

    if (this.has("quantity")) { event.quantity = this.getInt("quantity") } else { event.quantity = null }

    if (this.has("revenue")) { event.revenue = this.getDouble("revenue") } else { event.revenue = null }

    event.productId = this.getStringOrNull("productId")
    event.revenueType = this.getStringOrNull("revenueType")

    if (this.has("location_lat")) { event.locationLat = this.getDouble("location_lat") } else { event.locationLat = null }

    if (this.has("location_lng")) { event.locationLng = this.getDouble("location_lng") } else { event.locationLng = null }

    event.ip = this.getStringOrNull("ip")
    event.idfa = this.getStringOrNull("idfa")
    event.idfv = this.getStringOrNull("idfv")
    event.adid = this.getStringOrNull("adid")
    event.androidId = this.getStringOrNull("android_id")
    // optString with a null fallback returns null when the key is absent.
    event.appSetId = this.optString("android_app_set_id", null)

    if (this.has("event_id")) { event.eventId = this.getLong("event_id") } else { event.eventId = null }

    if (this.has("session_id")) { event.sessionId = this.getLong("session_id") } else { event.sessionId = null }

    event.insertId = this.getStringOrNull("insert_id")
    event.library = if (this.has("library")) this.getString("library") else null

    event.partnerId = this.getStringOrNull("partner_id")

    // A present plan that is not an object throws. Each missing plan field becomes null.
    event.plan = if (this.has("plan")) {
        val planObject = this.getJSONObject("plan")
        EventPlan(
            branch = planObject.optString("branch", null),
            source = planObject.optString("source", null),
            version = planObject.optString("version", null),
            versionId = planObject.optString("versionId", null)
        )
    } else {
        null
    }

    event.ingestionMetadata = if (this.has("ingestion_metadata")) {
        // Like plan, a present ingestion_metadata that is not an object throws, and its missing
        // inner keys become null.
        val ingestionMetadataObject = this.getJSONObject("ingestion_metadata")
        IngestionMetadata(
            sourceName = ingestionMetadataObject.optString("source_name", null),
            sourceVersion = ingestionMetadataObject.optString("source_version", null)
        )
    } else {
        null
    }

    return event
}

@Throws(JSONException::class)
public fun JSONArray.parseEventList(): ArrayList<BaseEvent> {
    // Elements are parsed in order. The first element that is not an object, or that lacks
    // event_type, throws, and no list is returned.
    val events: ArrayList<BaseEvent> = ArrayList()
    for (i in 0 until this.length()) {
        val event = this.getJSONObject(i)
        events.add(event.parseBaseEvent())
    }
    return events
}

public fun JSONArray.toIntArray(): IntArray {
    // There is one slot per element, in order. Numeric values are narrowed to Int, so 3.7 becomes
    // 3.
    val numbers = IntArray(this.length())
    for (i in 0 until this.length()) {
        // optInt yields 0 for elements that are not numbers. For example, ["a", 3] gives [0, 3].
        numbers[i] = this.optInt(i)
    }
    return numbers
}
