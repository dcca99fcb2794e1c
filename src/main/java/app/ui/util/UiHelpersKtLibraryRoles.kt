/*
 * Gathers four independent helpers. resolveFonts walks a font list against a shared FontCache,
 * loading or skipping each font by its loading strategy, and ends at the first usable typeface or
 * at the fallback. reportFeatureFromStackTrace is gated by debugMode and maps stack frames to
 * features through a prefix table that it fills lazily under the FeatureManager lock. It records
 * each hit in shared preferences and may save a report. applySelectionChange turns an edit's
 * change ranges into a TextEvent for the edit history, and yieldCoroutine either re-dispatches a
 * continuation or drains this thread's unconfined queue.
 */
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

// Library copies R8 merged into UiHelpersKt.kt, moved here unchanged: Compose text's font resolving
// and edit history (font.*, editing.*), Facebook's feature manager (features.*, sdk.*, instrument.*)
// and kotlinx.coroutines' yield (coroutines.*, dispatch.*). Listed in build-excludes.txt: they
// reach those libraries' internals, which no file holds.

/**
 * Enables reportFeatureFromStackTrace, which otherwise returns at once.
 */
@kotlin.jvm.JvmField
public var debugMode: Boolean = false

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
    // This list is created only by the first uncached strategy-2 font and is kept for the rest of
    // the loop. Every return hands back this same list, or null if no such font came first.
    var unloadedFonts: MutableList<FontItem>? = null
    // Example: [A strategy 2 cached as failed, B strategy 0 uncached that loads] gives (null, B's
    // typeface), and B's typeface is cached for the next call.
    for (i in 0 until fonts.size) {
        val font = fonts[i]
        val loadingStrategy = font.loadingStrategy
        if (loadingStrategy == 0) {
            // Must load now: a missing font is an error.
            val cached = synchronized(fontCache.lock) {
                // Both caches are read under fontCache.lock, the recent cache first, so its entry
                // wins over a permanent one with the same key.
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
                    // Any Exception from the blocking load is wrapped, with the font in its
                    // message, and ends the whole call; later fonts are never tried.
                    throw IllegalStateException("Unable to load font $font", e)
                }
                // A successful blocking load is cached so later calls skip the loader.
                fontCache.put(font, fontLoader, loaded)
                typeface = loaded
            }
            if (typeface == null) {
                // For strategy 0, a null typeface, cached or fresh, also ends the call instead of
                // falling through to the next font.
                throw IllegalStateException("Unable to load font $font")
            }
            // At this point unloadedFonts holds only strategy-2 fonts from earlier in the list;
            // fonts after this one are never examined.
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
                // runCatching absorbs every Throwable, errors included, so any failed load becomes
                // null and is stored as this font's result.
                typeface = runCatching { fontLoader.loadBlocking(font) }.getOrNull()
                fontCache.put(font, fontLoader, typeface)
            }
            // A null here, cached or fresh, moves on to the next font without queueing this one.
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
            // No cache entry means the font was never tried, so it is queued and the search
            // continues.
            if (cached == null) {
                if (unloadedFonts == null) {
                    unloadedFonts = mutableListOf(font)
                } else {
                    unloadedFonts.add(font)
                }
            } else {
                val typeface = cached.result
                // A cached null is an earlier failure: the font is skipped and, unlike an uncached
                // font, is not queued.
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
            // The lock is taken for each stack frame, but after the first fill the block only
            // returns the existing map.
            val featureMapping = FeatureManager.featureMapping
            // Any non-empty map is used as it is, so the defaults below go only into a map that is
            // still empty.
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
                // Prefixes without a trailing dot match a class and anything nested in it, since
                // only startsWith is tested. For example, IntegrityManager also matches
                // IntegrityManager$Companion.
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
                // With no trailing dot, this also matches sibling names that begin the same way,
                // such as a package named monitoring.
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
                // This is a case-sensitive prefix test on the frame's full class name.
                if (className.startsWith(prefix, false)) {
                    feature = key
                    break@search
                }
            }
        }
        // Frames whose class matches no prefix leave the feature Unknown and change nothing. A
        // match is written to an app-private preferences file (mode 0) before the feature joins
        // the set.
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
        // The array takes the HashSet's iteration order, so the order of features in the report is
        // not fixed.
        val jSONArray = JSONArray(set)
        val report = Report()
        report.type = ReportType.Analysis
        // The timestamp is in seconds: 12345678 ms gives 12345, and the file is named
        // analysis_log_12345.json.
        val timestamp = System.currentTimeMillis() / 1000
        // The same seconds value is stored in the report and used in its file name, so the two
        // always agree.
        report.timestamp = timestamp
        report.features = jSONArray
        report.filename = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
        // The report is only built and saved here; nothing in this function reads it back or
        // checks the save.
        report.save()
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
        // Example: two separate edits in one update record replaceStart 0, with all of before's
        // text as replaced and all of after's text as new.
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
            // Only the first change's ranges are read, and this branch runs only when there is
            // exactly one change.
            val newRange = previousSelectionWithInternal.range(0)

            // Nothing is recorded when both ranges are collapsed.
            if (!TextRanges.isCollapsed(oldRange) || !TextRanges.isCollapsed(newRange)) {
                // Example: typing X at offset 1 of "ab" gives old range 1..1, which is collapsed,
                // and new range 1..2, so the event is replaceStart 1 with "" replaced by "X".
                // Selecting "cd" in "abcd" and typing Z gives replaceStart 2 with "cd" replaced by
                // "Z".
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
 * Returns COROUTINE_SUSPENDED when the continuation was handed to a dispatcher or event loop to
 * resume later, and Unit when execution simply goes on. Cancellation is checked first, so a
 * cancelled job throws here instead of yielding.
 */
fun yieldCoroutine(continuation: Continuation<Unit>): Any {
    val context = continuation.context
    ensureActive(context)
    // Without an InterceptedContinuation there is no dispatcher to hand the continuation to, so
    // the final else branch returns Unit and execution goes on.
    val intercepted = continuation.intercepted() as? InterceptedContinuation<*>
    val result: Any
    if (intercepted != null) {
        val dispatcher = intercepted.dispatcher
        // When the dispatcher needs to dispatch, the continuation is posted to it and this call
        // suspends until the dispatcher resumes it.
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
            // A fresh marker is made for each call, so the unconfined flag read below reflects
            // only this dispatch.
            val yieldContext = context + marker
            intercepted.state = Unit
            intercepted.resumeMode = 1
            dispatcher.dispatch(yieldContext, intercepted)
            // An unconfined dispatcher ran nothing itself. With an empty or absent queue there is
            // nothing to yield to, so execution continues with Unit.
            if (marker.dispatcherWasUnconfined) {
                val eventLoop = ThreadLocalEventLoop.get()
                // The queue belongs to this thread's own event loop, so the check and any drain
                // below never touch another thread's queue.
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
                // The dispatcher took the task itself rather than running it unconfined, so this
                // call suspends.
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
