package app.codec

import android.content.Context
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.view.MotionEvent
import androidx.lifecycle.Observer
import androidx.loader.content.Loader
import app.audio.PlaybackListener
import app.audio.PlaybackReceiver
import app.callback.AsyncCodecAdapter
import app.callback.BufferEnqueuer
import app.callback.CodecAdapterFactory
import app.callback.CodecConfiguration
import app.callback.HandlerThreadProvider
import app.callback.QueuedBufferEnqueuer
import app.collection.CompactCollection
import app.collection.LongKeyedArray
import app.common.Provider
import app.dispatch2.DataHolder
import app.layout.PageLayout
import app.loader.LoadCallbacks
import app.logging.AnalyticsLogger
import app.logging.QueuedLogger
import app.media.MimeTypeUtils
import app.pointer.PointerData
import app.util.DeviceInfo
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue

/** Keeps two values and a flag whose roles depend on [kind]. */
class ServiceHolder : CodecAdapterFactory, Observer<Any?>, ILoggerFactory {

    /**
     * Selects which constructor filled the fields, and so how first, second and flag must be cast
     * by each method.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var flag: Boolean = false

    /**
     * Kind 3: first is the context, second the logger, flag records whether network state may be
     * read.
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
     * Kind 5 builds a logger cache with a shared queue; kind 7 leaves every field null and false;
     * any other kind gets a compact collection and a map.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            5 -> {
                flag = false
                second = HashMap<String, QueuedLogger>()
                first = LinkedBlockingQueue<Any?>()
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
     * Kind 1: first holds the changes, second the holder that supplies the motion event and
     * pointer list.
     */
    constructor(changes: LongKeyedArray, pointerEvent: DataHolder) {
        kind = 1
        first = changes
        second = pointerEvent
    }

    /**
     * Kind 6: stores the application context so the receiver does not hold an activity; flag
     * starts false, so unregister does nothing until something sets it.
     */
    constructor(context: Context, handler: Handler, listener: PlaybackListener) {
        kind = 6
        first = context.applicationContext
        second = PlaybackReceiver(this, handler, listener)
    }

    /**
     * Kind 2: first supplies the downstream thread, second the asynchronous thread, and flag
     * enables the alternative enqueuer path.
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
     * Kind 4: flag turns true once the first result has been delivered to the callbacks.
     */
    constructor(loader: Loader<*>, callbacks: LoadCallbacks<*>) {
        kind = 4
        flag = false
        first = loader
        second = callbacks
    }

    /**
     * Synchronized so two callers asking for the same name share one logger; every logger writes
     * to the same queue and copies flag when it is created.
     */
    @Synchronized
    override fun getLogger(name: String): Logger {
        @Suppress("UNCHECKED_CAST")
        val loggers = second as HashMap<String, QueuedLogger>
        var logger = loggers[name]
        if (logger == null) {
            @Suppress("UNCHECKED_CAST")
            logger = QueuedLogger(name, first as LinkedBlockingQueue<Any?>, flag)
            loggers[name] = logger
        }
        return logger
    }

    /**
     * Forwards each observed value to the callbacks as a finished load for the stored loader.
     */
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (second as LoadCallbacks<Any?>).onLoadFinished(first as Loader<Any?>, value)
        flag = true
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val codecName = configuration.codecInfo.name
        var mediaCodecAdapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            val traceEventName = "createCodec:$codecName"
            Trace.beginSection(traceEventName)
            codec = MediaCodec.createByCodecName(codecName)
            var flags = 0
            val bufferEnqueuer: BufferEnqueuer
            // The alternative enqueuer needs flag and SDK 34 or higher; on SDK 34 it is used only
            // for video formats, from 35 for all.
            if (flag && DeviceInfo.sdkInt >= 34 &&
                (DeviceInfo.sdkInt >= 35 || MimeTypeUtils.isVideo(configuration.format.sampleMimeType))
            ) {
                bufferEnqueuer = PageLayout(codec, 5)
                flags = 4
            } else {
                // Otherwise buffers are queued on the thread from the second provider.
                bufferEnqueuer =
                    QueuedBufferEnqueuer(codec, (second as Provider<*>).get() as HandlerThread)
            }
            mediaCodecAdapter =
                AsyncCodecAdapter(codec, (first as Provider<*>).get() as HandlerThread, bufferEnqueuer)
            // The trace section ends before initialization, so it times only codec and adapter
            // creation.
            Trace.endSection()
            AsyncCodecAdapter.initialize(
                mediaCodecAdapter,
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto,
                flags
            )
            return mediaCodecAdapter
        } catch (e: Exception) {
            // Releases the adapter once it exists, since it owns the codec; before that, only the
            // raw codec is released. The original exception is then rethrown.
            if (mediaCodecAdapter == null) {
                codec?.release()
            } else {
                mediaCodecAdapter.release()
            }
            throw e
        }
    }

    fun getChanges(): LongKeyedArray = first as LongKeyedArray

    fun getMotionEvent(): MotionEvent? = (second as DataHolder).motionEvent as MotionEvent?

    fun isFlagSet(): Boolean = flag

    /**
     * Returns false when no pointer has the given id.
     */
    fun issuesEnterExitEvent(pointerId: Long): Boolean {
        @Suppress("UNCHECKED_CAST")
        val pointers = (second as DataHolder).pointers as List<PointerData>
        val pointer = pointers.firstOrNull { it.id == pointerId }
        return pointer?.issuesEnterExit ?: false
    }

    fun unregister() {
        // Guarded by flag so the receiver is unregistered at most once per registration.
        if (flag) {
            (first as Context).unregisterReceiver(second as PlaybackReceiver)
            flag = false
        }
    }

    /**
     * Kind 4 shows the callbacks so logs identify the load; other kinds use the default text.
     */
    override fun toString(): String = when (kind) {
        4 -> (second as LoadCallbacks<*>).toString()
        else -> super.toString()
    }
}
