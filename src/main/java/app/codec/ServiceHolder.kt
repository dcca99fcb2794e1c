/*
 * Packs several unrelated roles into one class. Each constructor fixes kind and fills two untyped
 * slots and a flag, and each method casts those slots back, so a method only works on an instance
 * built by the matching constructor. As a logger factory (kind 5), it caches substitute loggers by
 * name over one shared event queue. As an observer (kind 4), it forwards loaded data to loader
 * callbacks. As a codec adapter factory (kind 2), it builds asynchronous adapters from two thread
 * suppliers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.codec

import android.content.Context
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.view.MotionEvent
import androidx.collection.LongSparseArray
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.AudioBecomingNoisyManager
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecBufferEnqueuer
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecBufferEnqueuer
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecBufferEnqueuer
import app.callback.HandlerThreadProvider
import app.collection.CompactCollection
import com.amplitude.common.Logger as AnalyticsLogger
import com.google.common.base.Supplier
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.SubstituteLogger
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import org.slf4j.event.SubstituteLoggingEvent

/** Keeps two values and a flag whose roles depend on [kind]. */
class ServiceHolder : MediaCodecAdapter.Factory, Observer<Any?>, ILoggerFactory {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var flag: Boolean = false

    /**
     * Records in flag whether the network-state permission is granted.
     * checkCallingOrSelfPermission returns 0 for granted, so any other result leaves flag false
     * and logs a warning.
     */
    constructor(context: Context, logger: AnalyticsLogger) {
        kind = 3
        first = context
        second = logger
        val hasPermission =
            context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        flag = hasPermission
        if (!hasPermission) {
            logger.warn("No ACCESS_NETWORK_STATE permission, offline mode is not supported. To enable, add <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> to your AndroidManifest.xml. Learn more at https://www.docs.developers.amplitude.com/data/sdks/android-kotlin/#offline-mode")
        }
    }

    /**
     * Kind 5 prepares the empty logger cache and event queue that getLogger reads. Kind 7 leaves
     * both slots null and flag false. Any other kind gets an empty CompactCollection and a
     * HashMap. The marker argument is not read.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            5 -> {
                flag = false
                second = HashMap<String, SubstituteLogger>()
                first = LinkedBlockingQueue<SubstituteLoggingEvent>()
            }
            7 -> {}
            else -> {
                flag = false
                first = CompactCollection(0)
                second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 1 pairs the changes with the pointer event, which getChanges, getMotionEvent and
     * issuesEnterExitEvent cast back.
     */
    constructor(changes: LongSparseArray<*>, pointerEvent: PointerInputEvent) {
        kind = 1
        first = changes
        second = pointerEvent
    }

    /**
     * Keeps the application context rather than the passed one, and builds a receiver bound to
     * this holder. flag starts false, so unregister does nothing until something sets it.
     */
    constructor(context: Context, handler: Handler, listener: AudioBecomingNoisyManager.EventListener) {
        kind = 6
        first = context.applicationContext
        second = AudioBecomingNoisyManager.AudioBecomingNoisyReceiver(this, handler, listener)
    }

    /**
     * Supplier 0 provides the adapter's thread in createAdapter, and supplier 1 provides the
     * asynchronous enqueuer's thread. Setting flag true lets createAdapter pick the synchronous
     * enqueuer.
     */
    constructor(trackType: Int) {
        kind = 2
        val downstreamThreadSupplier = HandlerThreadProvider(trackType, 0)
        val asynchronousThreadSupplier = HandlerThreadProvider(trackType, 1)
        first = downstreamThreadSupplier
        second = asynchronousThreadSupplier
        flag = true
    }

    /**
     * flag starts false and becomes true after the first onChanged.
     */
    constructor(loader: Loader<*>, callbacks: LoaderManager.LoaderCallbacks<*>) {
        kind = 4
        flag = false
        first = loader
        second = callbacks
    }

    /**
     * Synchronized so that concurrent requests for one name share a single logger. A new logger
     * gets the shared queue and the current flag, and later calls for that name return the cached
     * instance.
     */
    @Synchronized
    override fun getLogger(name: String): Logger {
        @Suppress("UNCHECKED_CAST")
        val loggers = second as HashMap<String, SubstituteLogger>
        var logger = loggers[name]
        if (logger == null) {
            @Suppress("UNCHECKED_CAST")
            logger = SubstituteLogger(name, first as LinkedBlockingQueue<SubstituteLoggingEvent>, flag)
            loggers[name] = logger
        }
        return logger
    }

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (second as LoaderManager.LoaderCallbacks<Any?>).onLoadFinished(first as Loader<Any?>, value)
        // Set only after the callback returns, so if onLoadFinished throws, isFlagSet still
        // reports false.
        flag = true
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): AsynchronousMediaCodecAdapter {
        val codecName = configuration.codecInfo.name
        var mediaCodecAdapter: AsynchronousMediaCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            val traceEventName = "createCodec:$codecName"
            Trace.beginSection(traceEventName)
            codec = MediaCodec.createByCodecName(codecName)
            var flags = 0
            val bufferEnqueuer: MediaCodecBufferEnqueuer
            // The synchronous enqueuer is chosen only when flag is set and the SDK is 35 or
            // higher, or 34 with a video format. For example, SDK 34 with an audio MIME type falls
            // through to the asynchronous enqueuer, and flags stays 0.
            if (flag && Util.SDK_INT >= 34 &&
                (Util.SDK_INT >= 35 || MimeTypes.isVideo(configuration.format.sampleMimeType))
            ) {
                bufferEnqueuer = SynchronousMediaCodecBufferEnqueuer(codec)
                flags = 4
            } else {
                bufferEnqueuer =
                    AsynchronousMediaCodecBufferEnqueuer(codec, (second as Supplier<*>).get() as HandlerThread)
            }
            // The first supplier's thread goes to the adapter, while the second supplier's thread,
            // used only on the asynchronous path, goes to the enqueuer.
            mediaCodecAdapter =
                AsynchronousMediaCodecAdapter(codec, (first as Supplier<*>).get() as HandlerThread, bufferEnqueuer)
            Trace.endSection()
            // Runs after the trace section ends, so the trace covers only codec and adapter
            // creation.
            mediaCodecAdapter.initialize(
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto,
                flags
            )
            return mediaCodecAdapter
        } catch (e: Exception) {
            // Releases the adapter once it exists and otherwise the bare codec, if one was
            // created, before rethrowing.
            if (mediaCodecAdapter == null) {
                codec?.release()
            } else {
                mediaCodecAdapter.release()
            }
            throw e
        }
    }

    fun getChanges(): LongSparseArray<*> = first as LongSparseArray<*>

    fun getMotionEvent(): MotionEvent? = (second as PointerInputEvent).motionEvent

    fun isFlagSet(): Boolean = flag

    /**
     * Returns the activeHover of the first pointer whose id matches, or false when no pointer
     * matches.
     */
    fun issuesEnterExitEvent(pointerId: Long): Boolean {
        @Suppress("UNCHECKED_CAST")
        val pointers = (second as PointerInputEvent).pointers as List<PointerInputEventData>
        val pointer = pointers.firstOrNull { it.id.value == pointerId }
        return pointer?.activeHover ?: false
    }

    fun unregister() {
        // Clearing flag after unregistering makes a second call do nothing.
        if (flag) {
            (first as Context).unregisterReceiver(second as AudioBecomingNoisyManager.AudioBecomingNoisyReceiver)
            flag = false
        }
    }

    /**
     * A kind 4 holder describes itself by its callbacks, and every other kind uses the default.
     */
    override fun toString(): String = when (kind) {
        4 -> (second as LoaderManager.LoaderCallbacks<*>).toString()
        else -> super.toString()
    }
}
