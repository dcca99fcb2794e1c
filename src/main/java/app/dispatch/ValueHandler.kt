/*
 * One class stands in for several single-method callbacks: a JSON object parser, a Guava Function,
 * an item consumer, a task continuation, an event action, a feature-check callback and a selection
 * resolver, plus a reflective extractor-constructor lookup. The int kind picks the branch each
 * method takes, so an instance only behaves as intended through the interface its kind was chosen
 * for; every other method falls to its default branch. kind is the only field. A static helper
 * turns bitmap decoding failures into ImageDecoderException.
 */
package app.dispatch

import adjustment.SelectionUtils
import android.graphics.Bitmap
import android.util.Base64
import android.util.JsonReader
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.BitmapUtil
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.extractor.Extractor
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import common.ExtractorInfo
import app.analytics.UserClient
import decoding.EventAction
import decoding.EventInfo
import decoding.EventTarget
import events.ScaffoldListener
import events.ScheduleKey
import features.ReportHub
import jobs.ParameterBuilder
import media.ItemSource
import media.MediaHolder
import model.ItemFile
import model.VariantInfo
import pairs.ItemPair
import parsing.FrameFactory
import parsing.FrameReader
import parsing.ObjectParser
import selection.Bounds
import selection.Edge
import selection.Mode
import selection.SelectionContext
import util.ItemConsumer
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ValueHandler(@JvmField val kind: Int) : SessionHook, Function<Any?, Any?>, ItemConsumer, SuccessContinuation<Any?, Void>, EventAction, FeatureManager.Callback, ObjectParser {

    companion object {
        /**
         * Both ParserException and IOException become ImageDecoderException; a parse failure's
         * message records the array size and the requested length, so 100-byte data with length 80
         * reads "(data.length = 100, input length = 80)".
         */
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decode(length: Int, data: ByteArray): Bitmap {
            try {
                return BitmapUtil.decode(data, length, null, C.LENGTH_UNSET)
            } catch (e: ParserException) {
                throw ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.size + ", input length = " + length + ")", e)
            } catch (e: IOException) {
                throw ImageDecoderException(e)
            }
        }
    }

    /**
     * Reads one JSON object, which must be the reader's next token, and builds a value chosen by
     * kind. Unknown names are skipped with skipValue(), so extra fields are tolerated, while a
     * value of the wrong JSON type makes the typed next call throw.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        when (this.kind) {
            26 -> {
                // Kind 26: libraryName, arch and buildId are optional here; absent ones are simply
                // never set on the builder.
                val builder = UserClient(false, 13)
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name == "libraryName") {
                        builder.setLibraryName(reader.nextString())
                    } else if (name == "arch") {
                        builder.setArch(reader.nextString())
                    } else if (name == "buildId") {
                        builder.setBuildId(reader.nextString())
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.buildLibraryInfo()
            }

            // Kind 27: both fields are required and checked only after the object is closed.
            // Missing names are appended in order, so an object with neither gives "Missing
            // required properties: filename contents" and one with only contents gives "Missing
            // required properties: filename".
            27 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name == "filename") {
                        filename = reader.nextString()
                        if (filename == null) {
                            throw NullPointerException("Null filename")
                        }
                    } else if (name == "contents") {
                        // Contents arrive as a Base64 string and are stored decoded.
                        contents = Base64.decode(reader.nextString(), 2)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                var missing = ""
                if (filename == null) {
                    missing = " filename"
                }
                if (contents == null) {
                    missing = "$missing contents"
                }
                if (!missing.isEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                return ItemFile(filename, contents)
            }

            // Kind 28: the top-level fields are optional, but a rolloutVariant object, when
            // present, must carry both ids.
            28 -> {
                val builder = ParameterBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name == "parameterKey") {
                        builder.setParameterKey(reader.nextString())
                    } else if (name == "templateVersion") {
                        builder.setTemplateVersion(reader.nextLong())
                    } else if (name == "rolloutVariant") {
                        reader.beginObject()
                        var rolloutId: String? = null
                        var variantId: String? = null
                        while (reader.hasNext()) {
                            val innerName = reader.nextName()
                            if (innerName == "variantId") {
                                variantId = reader.nextString()
                                if (variantId == null) {
                                    throw NullPointerException("Null variantId")
                                }
                            } else if (innerName == "rolloutId") {
                                rolloutId = reader.nextString()
                                if (rolloutId == null) {
                                    throw NullPointerException("Null rolloutId")
                                }
                            } else {
                                reader.skipValue()
                            }
                        }
                        reader.endObject()
                        // Same accumulation as kind 27: {"rolloutId":"r"} alone fails with
                        // "Missing required properties: variantId".
                        var missing = if (rolloutId == null) " rolloutId" else ""
                        if (variantId == null) {
                            missing = "$missing variantId"
                        }
                        if (!missing.isEmpty()) {
                            throw IllegalStateException("Missing required properties:$missing")
                        }
                        builder.variant = VariantInfo(rolloutId, variantId)
                    } else if (name == "parameterValue") {
                        builder.setParameterValue(reader.nextString())
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }

            else -> {
                // The default branch reads a thread record: frames go through FrameReader with
                // FrameFactory(1), while name and importance are optional.
                val builder = UserClient(false, 15)
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name == "frames") {
                        builder.setFrames(FrameReader.readList(reader, FrameFactory(1)))
                    } else if (name == "name") {
                        builder.setName(reader.nextString())
                    } else if (name == "importance") {
                        builder.setImportance(reader.nextInt())
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.buildThreadInfo()
            }
        }
    }

    override fun accept(obj: Any?) {
        (obj as MediaHolder).resource.release()
    }

    /**
     * Kinds 16 to 19 map to onStart, onComplete, onCancel and onReset; every other kind, including
     * kinds meant for other interfaces, ends in onRelease.
     */
    override fun dispatch(target: EventTarget, info: EventInfo) {
        if (this.kind == 16) {
            target.onStart(info)
        } else if (this.kind == 17) {
            target.onComplete(info)
        } else if (this.kind == 18) {
            target.onCancel(info)
        } else if (this.kind == 19) {
            target.onReset()
        } else {
            target.onRelease()
        }
    }

    /**
     * Kind 2 yields the extractor implementation's simple class name. Kind 3 maps the current
     * items through a kind 5 instance, which reads each item's description, and copies the lazy
     * Lists.transform view into an ImmutableList so later changes to the source aren't seen. Kind
     * 7 takes a pair's first value and any other kind its second.
     */
    override fun apply(obj: Any?): Any? {
        when (this.kind) {
            2 -> {
                return (obj as Extractor?)!!.underlyingImplementation.javaClass.simpleName
            }
            3 -> {
                return ImmutableList.copyOf(Lists.transform((obj as ItemSource?)!!.current().items, ValueHandler(5)))
            }
            5 -> {
                return (obj as ExtractorInfo).description
            }
            7 -> {
                return (obj as ItemPair).first
            }
            else -> {
                return (obj as ItemPair).second
            }
        }
    }

    /**
     * Ignores the previous result and returns an already completed task with a null result.
     */
    override fun then(obj: Any?): Task<Void> {
        return Tasks.forResult(null as Void?)
    }

    override fun onCompleted(enabled: Boolean) {
        when (this.kind) {
            21 -> {
                val sdk = FacebookSdk
                // Kind 21: the three report checks are registered only when the feature is enabled
                // and automatic event logging is also on; otherwise nothing is registered.
                if (enabled && FacebookSdk.getAutoLogAppEventsEnabled()) {
                    val config = InstrumentManager
                    FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, FrameFactory(25))
                    FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, FrameFactory(26))
                    FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, FrameFactory(27))
                }
            }

            22 -> {
                val sdk = FacebookSdk
                // Crash-report listening starts only when enabled and CrashShield has not marked
                // ScheduleKey as crashing.
                if (enabled && !CrashShieldHandler.isObjectCrashing(ScheduleKey::class.java)) {
                    // Anything thrown while registering or starting is passed to CrashShieldHandler
                    // instead of propagating.
                    try {
                        val listener = ScaffoldListener()
                        ReportHub.listeners.add(listener)
                        ReportHub.start()
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ScheduleKey::class.java)
                    }
                }
            }

            // Kinds 23, 24 and the default only ever set their flag to true; a disabled result
            // leaves the flag's current value untouched rather than clearing it.
            23 -> {
                if (enabled) {
                    FacebookSdk.hasCustomTabsPrefetching = true
                } else {
                    val sdk = FacebookSdk
                }
            }

            24 -> {
                if (enabled) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true
                } else {
                    val sdk = FacebookSdk
                }
            }

            else -> {
                if (enabled) {
                    FacebookSdk.bypassAppSwitch = true
                } else {
                    val sdk = FacebookSdk
                }
            }
        }
    }

    override fun release() {
    }

    /**
     * Kind 14 looks up the FLAC extractor's int constructor, but only after invoking the static
     * isAvailable() reflectively and seeing exactly Boolean.TRUE; a false or null answer returns
     * null. Any other kind returns the MIDI extractor's no-arg constructor. A missing class or
     * method surfaces as one of the declared reflective exceptions.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun loadConstructor(): Constructor<*>? {
        return if (this.kind != 14) {
            Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor()
        } else if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null as Any?)) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    /**
     * Kind 9 builds bounds straight from the info's start and end edges, kind 10 does the same and
     * then adjusts them, kinds 11 and 12 expand with the primary and secondary mode, and any other
     * kind updates the previous selection incrementally.
     */
    fun resolve(context: SelectionContext): Bounds {
        if (this.kind == 9) {
            val info = context.info
            return Bounds(info.edgeAt(info.start), info.edgeAt(info.end), info.direction() == 1)
        }
        if (this.kind == 10) {
            val info = context.info
            return SelectionUtils.adjust(Bounds(info.edgeAt(info.start), info.edgeAt(info.end), info.direction() == 1), context)
        }
        if (this.kind == 11) {
            return SelectionUtils.expand(context, Mode.primary)
        }
        if (this.kind == 12) {
            return SelectionUtils.expand(context, Mode.secondary)
        }
        var bounds = context.previous
        // With no earlier selection, the incremental path falls back to a primary-mode expansion.
        if (bounds == null) {
            bounds = SelectionUtils.expand(context, Mode.primary)
        } else {
            val info = context.info
            val startHandle = context.startHandle
            var end: Edge = bounds.end
            val start: Edge = bounds.start
            val snapped: Edge
            val newStart: Edge
            val newEnd: Edge
            // Only the handle being moved is snapped; the other edge is kept.
            if (startHandle) {
                snapped = SelectionUtils.snap(context, info, start)
                newStart = snapped
                newEnd = end
                // end now holds the original start, so the check below compares the snapped edge
                // with the edge it would replace in either branch.
                end = start
            } else {
                snapped = SelectionUtils.snap(context, info, end)
                newStart = start
                newEnd = snapped
            }
            // An unchanged snap returns the previous bounds as they were. Otherwise, with the
            // start handle snapped from offset 4 to 6, the new bounds are (6, old end), flagged
            // when direction is 1, or when it is 3 and the start offset exceeds the end offset,
            // then adjusted.
            if (snapped != end) {
                val crossed = info.direction() == 1 ||
                        (info.direction() == 3 && newStart.offset > newEnd.offset)
                bounds = SelectionUtils.adjust(Bounds(newStart, newEnd, crossed), context)
            }
        }
        return bounds
    }
}
