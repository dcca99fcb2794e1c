package app.ui.util

import analytics.TrackScreenView
import android.support.v4.media.session.AppTextButton
import android.text.Spannable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.login.LogInScreenUiState
import coroutines.ThreadLocalEventLoop
import coroutines.YieldMarker
import coroutines.ensureActive
import app.survey3.ButtonSize
import designsystem.TextWeight
import dispatch.InterceptedContinuation
import editing.EditableText
import editing.SelectionRanges
import edits.TextEvent
import features.Feature
import features.FeatureManager
import feedback.ClickSound
import feedback.HapticEffect
import font.FontItem
import font.FontLoader
import font.FontRequestParams
import font.TypefaceCacheKey
import fontcache.FontCache
import app.dispatch2.DataHolder
import icons.Icon
import instrument.Report
import instrument.ReportType
import java.math.BigDecimal
import java.util.stream.IntStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import login.LoginContent
import onboarding.StyledText
import org.json.JSONArray
import org.json.JSONObject
import sdk.AppContextHolder
import sdk.SdkConfig
import textrange.TextRanges
import app.fenlerex.ui.AppThemeTokens
import typeface.synthesizeTypeface

/**
 * Enables reportFeatureFromStackTrace, which otherwise returns at once.
 */
@kotlin.jvm.JvmField
public var debugMode: Boolean = false

@Composable
fun drawIcon(
    icon: Icon,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = AppThemeTokens.colors().iconColor,
    textWeight: TextWeight = TextWeight.Regular,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    StyledText(icon.glyph, modifier, color, fontSize, fontWeight = textWeight.fontWeight, textAlign = textAlign)
}

@Composable
fun loginScreen(
    loginScreenUiState: LogInScreenUiState,
    onBackClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onCountryItemClick: (String) -> Unit,
    onContinueClick: () -> Unit,
    onLogInSuccessful: (String) -> Unit,
    onCreateAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TrackScreenView("Login")

    // The effect restarts whenever the state changes, so success fires once for each new state
    // that carries a user id.
    LaunchedEffect(loginScreenUiState) {
        loginScreenUiState.loggedInUserId?.let(onLogInSuccessful)
    }

    LoginContent(
        loginScreenUiState,
        onContinueClick,
        onCountryItemClick,
        onPhoneNumberChange,
        onBackClick,
        modifier,
        onCreateAccountClick = onCreateAccountClick,
    )
}

@Composable
fun completableButtonRow(
    completableTextButton: String,
    actionButtonText: String,
    completionIcon: Icon?,
    onCompleteClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionIcon: Icon = Icon.Check,
) {
    // SpaceBetween pushes the two buttons to opposite ends of the row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        textButton(completableTextButton, actionIcon, onCompleteClick)
        textButton(actionButtonText, completionIcon, onActionClick)
    }
}

@Composable
fun textButton(
    text: String,
    icon: Icon?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    advice: Pair<ClickSound, HapticEffect> = Pair(ClickSound.Thud, HapticEffect.DoubleClick),
) {
    AppTextButton(
        text,
        onClick,
        modifier,
        icon,
        null,
        null,
        feedback = advice,
        size = ButtonSize.Small,
        color = Color(0xFF0088A8),
    )
}

/**
 * Tries fonts in list order and stops at the first usable typeface. The first result holds
 * strategy-2 fonts met before that point which had no cache entry, or null if there were none.
 * Example: [A strategy 2 uncached, B strategy 1 that loads] gives (listOf(A), typeface from B).
 */
fun resolveFonts(
    fonts: ArrayList<FontItem>,
    fontRequestParams: FontRequestParams,
    fontCache: FontCache,
    fontLoader: FontLoader,
    fallback: (FontRequestParams) -> Any,
): Pair<MutableList<FontItem>?, Any> {
    var unloadedFonts: MutableList<FontItem>? = null
    for (i in 0 until fonts.size) {
        val font = fonts[i]
        val loadingStrategy = font.loadingStrategy
        if (loadingStrategy == 0) {
            // Must load now: a missing font is an error.
            val cached = synchronized(fontCache.lock) {
                val key = TypefaceCacheKey(font)
                fontCache.recentCache.get(key) ?: fontCache.permanentCache.get(key)
            }
            val typeface: Any?
            if (cached != null) {
                // A cached entry can hold a null result from an earlier failed load, and that null
                // reaches the throw below.
                typeface = cached.result
            } else {
                val loaded = try {
                    fontLoader.loadBlocking(font)
                } catch (e: Exception) {
                    throw IllegalStateException("Unable to load font $font", e)
                }
                // A successful blocking load is cached so later calls skip the loader.
                fontCache.put(font, fontLoader, loaded)
                typeface = loaded
            }
            if (typeface == null) {
                throw IllegalStateException("Unable to load font $font")
            }
            return Pair(
                unloadedFonts,
                synthesizeTypeface(
                    fontRequestParams.fontSynthesis,
                    typeface,
                    font,
                    fontRequestParams.fontWeight,
                    fontRequestParams.fontStyle,
                ),
            )
        } else if (loadingStrategy == 1) {
            // May load now: a failed load is cached as missing and skipped.
            val cached = synchronized(fontCache.lock) {
                val key = TypefaceCacheKey(font)
                fontCache.recentCache.get(key) ?: fontCache.permanentCache.get(key)
            }
            val typeface: Any?
            if (cached != null) {
                typeface = cached.result
            } else {
                typeface = runCatching { fontLoader.loadBlocking(font) }.getOrNull()
                fontCache.put(font, fontLoader, typeface)
            }
            if (typeface != null) {
                return Pair(
                    unloadedFonts,
                    synthesizeTypeface(
                        fontRequestParams.fontSynthesis,
                        typeface,
                        font,
                        fontRequestParams.fontWeight,
                        fontRequestParams.fontStyle,
                    ),
                )
            }
        } else {
            // Strategies other than 0, 1 and 2 always throw.
            if (loadingStrategy != 2) {
                throw IllegalStateException("Unknown font type $font")
            }
            // Only cached results are used; uncached fonts are collected for a later load.
            val key = TypefaceCacheKey(font)
            val cached = synchronized(fontCache.lock) {
                fontCache.recentCache.get(key) ?: fontCache.permanentCache.get(key)
            }
            if (cached == null) {
                if (unloadedFonts == null) {
                    unloadedFonts = mutableListOf(font)
                } else {
                    unloadedFonts.add(font)
                }
            } else {
                val typeface = cached.result
                if (typeface != null) {
                    return Pair(
                        unloadedFonts,
                        synthesizeTypeface(
                            fontRequestParams.fontSynthesis,
                            typeface,
                            font,
                            fontRequestParams.fontWeight,
                            fontRequestParams.fontStyle,
                        ),
                    )
                }
            }
        }
    }

    // Reached only when no font produced a typeface. The fallback then supplies the result, and
    // uncached strategy-2 fonts are still reported.
    return Pair(
        unloadedFonts,
        fallback.invoke(fontRequestParams),
    )
}

fun chars(spannable: Spannable): IntStream = spannable.chars()

fun codePoints(spannable: Spannable): IntStream = spannable.codePoints()

fun Int.isTabKey(): Boolean = 9 == this

infix fun Int.equalsTo(other: Int): Boolean = this == other

/**
 * Runs only in debug mode and only for a non-null throwable.
 */
fun reportFeatureFromStackTrace(e: Throwable?) {
    if (!debugMode || e == null) {
        return
    }
    val set = HashSet<String>()
    for (element in e.stackTrace) {
        val className = element.className
        // The prefix table is filled on first use while holding the FeatureManager lock, so
        // concurrent callers never see it half-built.
        val mapping = synchronized(FeatureManager) {
            val featureMapping = FeatureManager.featureMapping
            if (featureMapping.isEmpty()) {
                featureMapping.put(Feature.AAM, arrayOf("com.facebook.appevents.aam."))
                featureMapping.put(Feature.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                featureMapping.put(Feature.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                featureMapping.put(Feature.ErrorReport, arrayOf("com.facebook.internal.instrument.errorreport."))
                featureMapping.put(Feature.AnrReport, arrayOf("com.facebook.internal.instrument.anrreport."))
                featureMapping.put(Feature.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                featureMapping.put(Feature.SuggestedEvents, arrayOf("com.facebook.appevents.suggestedevents."))
                featureMapping.put(
                    Feature.RestrictiveDataFiltering,
                    arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"),
                )
                featureMapping.put(
                    Feature.IntelligentIntegrity,
                    arrayOf("com.facebook.appevents.integrity.IntegrityManager"),
                )
                featureMapping.put(
                    Feature.ProtectedMode,
                    arrayOf("com.facebook.appevents.integrity.ProtectedModeManager"),
                )
                featureMapping.put(
                    Feature.MACARuleMatching,
                    arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager"),
                )
                featureMapping.put(
                    Feature.BlocklistEvents,
                    arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager"),
                )
                featureMapping.put(
                    Feature.FilterRedactedEvents,
                    arrayOf("com.facebook.appevents.integrity.RedactedEventsManager"),
                )
                featureMapping.put(
                    Feature.FilterSensitiveParams,
                    arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager"),
                )
                featureMapping.put(Feature.EventDeactivation, arrayOf("com.facebook.appevents.eventdeactivation."))
                featureMapping.put(
                    Feature.OnDeviceEventProcessing,
                    arrayOf("com.facebook.appevents.ondeviceprocessing."),
                )
                featureMapping.put(Feature.IapLogging, arrayOf("com.facebook.appevents.iap."))
                featureMapping.put(Feature.Monitoring, arrayOf("com.facebook.internal.logging.monitor"))
            }
            featureMapping
        }
        // First feature whose class-name prefix matches the stack frame.
        var feature = Feature.Unknown
        // The first feature in the map's iteration order whose prefix matches wins, and each frame
        // maps to at most one feature.
        search@ for ((key, prefixes) in mapping) {
            for (prefix in prefixes) {
                if (className.startsWith(prefix, false)) {
                    feature = key
                    break@search
                }
            }
        }
        if (feature != Feature.Unknown) {
            // Written once for every matching frame, so repeated frames rewrite the same key.
            AppContextHolder.applicationContext()
                .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
                .edit()
                .putString(feature.toString() + "FBSDKFeature", "17.0.2")
                .apply()
            // The set removes duplicate features across frames before reporting.
            set.add(feature.toString())
        }
    }
    // A report is saved only when reporting is enabled and at least one feature was found.
    if (SdkConfig.isReportingEnabled() && (!set.isEmpty())) {
        val jSONArray = JSONArray(set)
        val report = Report()
        report.type = ReportType.Analysis
        // The timestamp is in seconds: 12345678 ms gives 12345, and the file is named
        // analysis_log_12345.json.
        val timestamp = System.currentTimeMillis() / 1000
        report.timestamp = timestamp
        report.features = jSONArray
        report.filename = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
        report.save()
    }
}

/**
 * Converts recursively: objects become string-keyed maps and arrays become lists. BigDecimal
 * becomes Double, and JSONObject.NULL becomes Kotlin null.
 */
fun fromJsonValue(value: Any?): Any? =
    when (value) {
        is JSONObject -> value.toStringMap()
        is JSONArray -> {
            val list = ArrayList<Any?>()
            for (i in 0 until value.length()) list.add(fromJsonValue(value.get(i)))
            list
        }
        is BigDecimal -> value.toDouble()
        JSONObject.NULL -> null
        else -> value
    }

/**
 * Both matrices use 16 floats read four at a time, with m[4*r + c] as m<r><c>. s00..s05 are 2x2
 * minors of rows 0-1 and s06..s11 of rows 2-3, and the determinant is built from their products.
 * When the determinant is exactly zero this returns false and leaves invOut untouched. Example:
 * diag(2,2,2,2) has det 16 and gives diag(0.5,0.5,0.5,0.5).
 */
fun invertMatrix4x4(m: FloatArray, invOut: FloatArray): Boolean {
    val m00 = m[0]; val m01 = m[1]; val m02 = m[2]; val m03 = m[3]
    val m10 = m[4]; val m11 = m[5]; val m12 = m[6]; val m13 = m[7]
    val m20 = m[8]; val m21 = m[9]; val m22 = m[10]; val m23 = m[11]
    val m30 = m[12]; val m31 = m[13]; val m32 = m[14]; val m33 = m[15]
    val s00 = m00 * m11 - m01 * m10
    val s01 = m00 * m12 - m02 * m10
    val s02 = m00 * m13 - m03 * m10
    val s03 = m01 * m12 - m02 * m11
    val s04 = m01 * m13 - m03 * m11
    val s05 = m02 * m13 - m03 * m12
    val s06 = m20 * m31 - m21 * m30
    val s07 = m20 * m32 - m22 * m30
    val s08 = m20 * m33 - m23 * m30
    val s09 = m21 * m32 - m22 * m31
    val s10 = m21 * m33 - m23 * m31
    val s11 = m22 * m33 - m23 * m32
    val det = s00 * s11 - s01 * s10 + s02 * s09 + s03 * s08 - s04 * s07 + s05 * s06
    return if (det == 0f) false
    else {
        val k = 1f / det
        invOut[0] = k * (m11 * s11 - m12 * s10 + m13 * s09)
        invOut[1] = k * (-m01 * s11 + m02 * s10 - m03 * s09)
        invOut[2] = k * (m31 * s05 - m32 * s04 + m33 * s03)
        invOut[3] = k * (-m21 * s05 + m22 * s04 - m23 * s03)
        invOut[4] = k * (-m10 * s11 + m12 * s08 - m13 * s07)
        invOut[5] = k * (m00 * s11 - m02 * s08 + m03 * s07)
        invOut[6] = k * (-m30 * s05 + m32 * s02 - m33 * s01)
        invOut[7] = k * (m20 * s05 - m22 * s02 + m23 * s01)
        invOut[8] = k * (m10 * s10 - m11 * s08 + m13 * s06)
        invOut[9] = k * (-m00 * s10 + m01 * s08 - m03 * s06)
        invOut[10] = k * (m30 * s04 - m31 * s02 + m33 * s00)
        invOut[11] = k * (-m20 * s04 + m21 * s02 - m23 * s00)
        invOut[12] = k * (-m10 * s09 + m11 * s07 - m12 * s06)
        invOut[13] = k * (m00 * s09 - m01 * s07 + m02 * s06)
        invOut[14] = k * (-m30 * s03 + m31 * s01 - m32 * s00)
        invOut[15] = k * (m20 * s03 - m21 * s01 + m22 * s00)
        true
    }
}

/**
 * No changes records nothing. Several changes record one whole-text replacement that never merges.
 * A single change records only the replaced span, and merging is allowed only for platform IME
 * edits.
 */
fun DataHolder.applySelectionChange(
    before: EditableText,
    after: EditableText,
    previousSelectionWithInternal: SelectionRanges,
    isPlatformImeChange: Boolean,
) {
    when {
        previousSelectionWithInternal.changeCount() > 1 -> {
            // Several changes at once: record the whole text.
            mergeTextEvent(
                TextEvent(
                    replaceStart = 0,
                    before.text.toString(),
                    after.text.toString(),
                    before.selection,
                    after.selection,
                    allowMerge = false,
                ),
            )
        }

        previousSelectionWithInternal.changeCount() == 1 -> {
            // The original range indexes the text before the edit, and the new range indexes the
            // text after it.
            val oldRange = previousSelectionWithInternal.originalRange(0)
            val newRange = previousSelectionWithInternal.range(0)

            // Nothing is recorded when both ranges are collapsed.
            if (!TextRanges.isCollapsed(oldRange) || !TextRanges.isCollapsed(newRange)) {
                mergeTextEvent(
                    TextEvent(
                        replaceStart = TextRanges.start(oldRange),
                        replaceText = before.subSequence(TextRanges.start(oldRange), TextRanges.end(oldRange)).toString(),
                        newText = after.subSequence(TextRanges.start(newRange), TextRanges.end(newRange)).toString(),
                        before.selection,
                        after.selection,
                        allowMerge = isPlatformImeChange,
                    ),
                )
            }
        }
    }
}

/**
 * Maps, collections and arrays are converted recursively, and every other value is passed through
 * unchanged.
 */
fun toJsonValue(value: Any?): Any? =
    when (value) {
        is Map<*, *> -> value.toJsonObject()
        is Collection<*> -> {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            array
        }
        is Array<*> -> {
            val array = JSONArray()
            for (item in value) {
                array.put(toJsonValue(item))
            }
            array
        }
        else -> value
    }

/**
 * A null map yields null rather than an empty object.
 */
fun Map<*, *>?.toJsonObject(): JSONObject? =
    if (this == null) null
    else {
        val obj = JSONObject()
        for ((key, raw) in this) {
            // Entries whose key is not a String are skipped rather than stringified.
            val stringKey = key as? String ?: continue
            obj.put(stringKey, toJsonValue(raw))
        }
        obj
    }

// JSONObject -> Map<String,Any?> (nested), recursive
fun JSONObject.toStringMap(): LinkedHashMap<String, Any?> {
    val out = LinkedHashMap<String, Any?>()
    // The LinkedHashMap keeps the order in which keys() returned the entries.
    for (k in keys()) out[k] = fromJsonValue(get(k))
    return out
}

/**
 * Returns COROUTINE_SUSPENDED when the continuation was handed to a dispatcher or event loop to
 * resume later, and Unit when execution simply goes on. Cancellation is checked first, so a
 * cancelled job throws here instead of yielding.
 */
fun yieldCoroutine(continuation: Continuation<Unit>): Any {
    val context = continuation.context
    ensureActive(context)
    val intercepted = continuation.intercepted() as? InterceptedContinuation<*>
    val result: Any
    if (intercepted != null) {
        val dispatcher = intercepted.dispatcher
        if (dispatcher.isDispatchNeeded(context)) {
            // Setting the state to Unit before every dispatch makes the resumed continuation
            // receive Unit as the yield's result.
            intercepted.state = Unit
            intercepted.resumeMode = 1
            dispatcher.dispatch(context, intercepted)
            result = COROUTINE_SUSPENDED
        } else {
            // The marker tells whether the dispatcher ran the task without dispatching.
            val marker = YieldMarker(YieldMarker.Key)
            val yieldContext = context + marker
            intercepted.state = Unit
            intercepted.resumeMode = 1
            dispatcher.dispatch(yieldContext, intercepted)
            // An unconfined dispatcher ran nothing itself. With an empty or absent queue there is
            // nothing to yield to, so execution continues with Unit.
            if (marker.dispatcherWasUnconfined) {
                val eventLoop = ThreadLocalEventLoop.get()
                val queue = eventLoop.unconfinedQueue
                if (queue?.isEmpty() ?: true) {
                    result = Unit
                } else if (eventLoop.isUnconfinedLoopActive()) {
                    intercepted.state = Unit
                    intercepted.resumeMode = 1
                    eventLoop.dispatchUnconfined(intercepted)
                    result = COROUTINE_SUSPENDED
                } else {
                    // No loop is running, so this thread runs one: the continuation first, then
                    // queued tasks until none remain. The use count is released in finally so the
                    // loop's state stays balanced even if a task throws.
                    eventLoop.incrementUseCount(true)
                    try {
                        intercepted.run()
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Exceptions from the drained tasks go to the continuation's handler
                        // instead of propagating out of yield.
                        intercepted.handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                    result = Unit
                }
            } else {
                result = COROUTINE_SUSPENDED
            }
        }
    } else {
        result = Unit
    }
    // Any result other than the suspension marker is reported as Unit.
    if (result === COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}
