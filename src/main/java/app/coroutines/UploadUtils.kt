/*
 * Unrelated static helpers plus two abstract callbacks that subclasses supply. The companion
 * covers lazy-layout index collection, image scale ratios, a dialog wrapper, float packing,
 * copying Ktor request bodies into a log channel, mouse and text-drag pointer handling, file
 * moves, system bar colours, forced transport sending and debug strings. The only state carried
 * across calls is the TapSequence passed into processDrag; simpleClassName and identityHashHex
 * also build ContextDispatcher.toString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package app.coroutines

import android.graphics.Typeface
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.findIndexByKey
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.size.Scale
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.ForcedSender
import defaults.DefaultInstance
import io.ktor.client.plugins.logging.LoggedContent
import io.ktor.http.content.OutgoingContent
import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.internal.DispatchedContinuation
import palette.Supplements
import pointer.TapSequence
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

abstract class UploadUtils {

    abstract fun onStateChanged(state: kotlin.Int)

    abstract fun applyTypeface(typeface: Typeface, enabled: kotlin.Boolean)

    companion object {

        internal fun collectVisibleIndices(
            itemProvider: LazyLayoutItemProvider,
            pinnedItemList: LazyLayoutPinnedItemList,
            beyondBoundsInfo: LazyLayoutBeyondBoundsInfo
        ): List<Int> {
            // Empty when there are neither beyond-bounds intervals nor pinned items.
            if (!beyondBoundsInfo.hasIntervals() && pinnedItemList.isEmpty()) return emptyList()
            val list = ArrayList<Int>()
            val visibleIndices = if (beyondBoundsInfo.hasIntervals()) {
                // Clipped to the last valid index: itemCount 10 and interval 3..12 give 3..9.
                beyondBoundsInfo.start..minOf(beyondBoundsInfo.end, itemProvider.itemCount - 1)
            } else {
                // IntRange.EMPTY is 1..0, so the membership test below then excludes no pinned
                // index.
                IntRange.EMPTY
            }

            for (index in 0 until pinnedItemList.size) {
                val item = pinnedItemList.get(index)
                val key = item.key
                // The pinned item is looked up again by key, with its stored index passed along,
                // because it may have moved.
                val j = itemProvider.findIndexByKey(key, item.index)
                // Pinned indices inside the range are skipped so they are not added twice, and
                // indices outside 0 until itemCount are dropped.
                if (j !in visibleIndices.first..visibleIndices.last && j >= 0 && j < itemProvider.itemCount) {
                    list.add(j)
                }
            }
            // Pinned indices come first: itemCount 10, interval 3..12 and one pinned item now at 1
            // give [1, 3, 4, 5, 6, 7, 8, 9].
            for (i in visibleIndices) {
                list.add(i)
            }
            return list
        }

        // FILL takes the larger ratio so the source covers the destination, FIT the smaller so it
        // fits: 200x100 into 100x100 gives 0.5 and 1.0, so FILL returns 1.0 and FIT 0.5. A zero
        // source side yields Infinity or NaN, not an exception.
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthScale = dstWidth / srcWidth.toDouble()
            val heightScale = dstHeight / srcHeight.toDouble()
            return when (scale) {
                Scale.FILL -> maxOf(widthScale, heightScale)
                Scale.FIT -> minOf(widthScale, heightScale)
            }
        }

        @Composable
        fun basicAlertDialog(
            onDismissRequest: () -> kotlin.Unit,
            modifier: Modifier = Modifier,
            properties: DialogProperties = DialogProperties(),
            content: @Composable () -> kotlin.Unit,
        ) {
            Dialog(
                onDismissRequest,
                properties
            ) { Box(modifier) { content() } }
        }

        fun packFloats(value1: kotlin.Float, value2: kotlin.Float): kotlin.Long {
            val v1l: Long = value1.toRawBits().toLong()
            val v2l: Long = value2.toRawBits().toLong()
            // value1's bits go high and value2's low; the mask is needed because toLong
            // sign-extends, so a negative float would otherwise fill the high half. packFloats(1f,
            // 2f) is 0x3F800000_40000000.
            return (v1l shl 32) or (v2l and 0xffffffffL)
        }

        fun packFloat(value: Float): Long = packFloats(value, value)

        // Returns what should be sent on in place of content: the original when it is a byte array
        // or has no body to copy, otherwise a LoggedContent built on a second copy of the stream.
        suspend fun copyToChannel(content: OutgoingContent, log: ByteWriteChannel): Any? {
            suspend fun fallback(content: OutgoingContent, channel: ByteWriteChannel): Any? {
                channel.flushAndClose()
                return content
            }

            suspend fun fromContent(bytesBody: OutgoingContent.ByteArrayContent, channel: ByteWriteChannel): Any? {
                val bytes = bytesBody.bytes()
                channel.writeFully(bytes)
                channel.flushAndClose()
                return bytesBody
            }

            fun fromReadFrom(channelBody: OutgoingContent.ReadChannelContent, channel: ByteWriteChannel): Any? {
                val responseChannel = ByteChannel()

                // A read channel can be consumed once, so copyToBoth tees every byte to the log
                // and to responseChannel, which the returned LoggedContent is built around.
                channelBody.readFrom().copyToBoth(channel, responseChannel)
                return LoggedContent(channelBody, responseChannel)
            }

            @OptIn(DelicateCoroutinesApi::class)
            fun fromObject(writerBody: OutgoingContent.WriteChannelContent, channel: ByteWriteChannel): Any? {
                val responseChannel = ByteChannel()

                // writeTo only fills a channel it is given, so a GlobalScope writer on
                // Dispatchers.Default runs it and its output is teed as in the read-channel case;
                // that coroutine is not tied to the caller's scope.
                GlobalScope.writer(Dispatchers.Default, false) { writerBody.writeTo(this.channel) }.channel.copyToBoth(
                    channel,
                    responseChannel
                )
                return LoggedContent(writerBody, responseChannel)
            }

            return when (content) {
                is OutgoingContent.ByteArrayContent -> fromContent(content, log)
                is OutgoingContent.ReadChannelContent -> fromReadFrom(content, log)
                is OutgoingContent.WriteChannelContent -> fromObject(content, log)
                else -> fallback(content, log)
            }
        }

        fun newDefault() = DefaultInstance(8)

        // True only when every change is PointerType.Mouse; an event with no changes also returns
        // true.
        fun hasAllFlags(event: PointerEvent): Boolean {
            for (change in event.changes)
                if (change.type != PointerType.Mouse) return false
            return true
        }

        /**
         * Awaits main-pass pointer events until one arrives in which every change is a down change.
         */
        suspend fun AwaitPointerEventScope.awaitFrameSettled(): PointerEvent {
            var event: PointerEvent
            do {
                event = awaitPointerEvent(PointerEventPass.Main)
            } while (!event.changes.all { it.changedToDownIgnoreConsumed() })
            return event
        }

        /**
         * Counts consecutive taps, lets [pressNode] accept the press, tracks the pointer
         * until it is released and then ends the press.
         */
        internal suspend fun AwaitPointerEventScope.processDrag(
            pressNode: MouseSelectionObserver,
            tapSequence: TapSequence,
            event: PointerEvent
        ) {
            val previous = tapSequence.previousChange as PointerInputChange?

            val change = event.changes[0]
            // A press continues the sequence when it comes within the double-tap timeout of the
            // previous one and under 100 pixels from it; otherwise the count restarts at 1, and
            // the new change becomes the one the next press is compared with.
            if (previous != null &&
                change.uptimeMillis - previous.uptimeMillis <
                (tapSequence.viewConfiguration as ViewConfiguration).doubleTapTimeoutMillis &&
                (change.position - previous.position).getDistance() < 100.0
            ) {
                tapSequence.count++
            } else {
                tapSequence.count = 1
            }
            tapSequence.previousChange = change

            val down = event.changes[0]
            // A third quick press in the same spot gives Paragraph.
            val tapType: SelectionAdjustment = when (tapSequence.count) {
                1 -> SelectionAdjustment.None
                2 -> SelectionAdjustment.Word
                else -> SelectionAdjustment.Paragraph
            }
            // If the observer declines, the function returns before tracking and onDragDone is not
            // called.
            if (!pressNode.onStart(
                    down.position,
                    tapType
                )
            ) {
                return
            }

            // drag returns true on a normal release, and the up change is then consumed; only
            // moves the observer accepts are consumed. onDragDone runs after either outcome.
            if (drag(down.id) { if (pressNode.onDrag(it.position, tapType)) it.consume() }) {
                currentEvent.changes.forEach {
                    if (it.changedToUp()) it.consume()
                }
            }
            pressNode.onDragDone()
        }

        /**
         * Waits for the pointer of [initialEvent] to move. If it stays within the touch slop,
         * the drag is reported to [handlerEntry]; on cancellation the handler is cancelled.
         */
        internal suspend fun AwaitPointerEventScope.runWithCancellation(
            handlerEntry: TextDragObserver,
            initialEvent: PointerEvent
        ) {
            try {
                val lastDown = initialEvent.changes.first()
                // Null when the pointer goes up or the gesture is cancelled before a long press;
                // no observer method is called then.
                val currentEvent = awaitLongPressOrCancellation(lastDown.id) ?: return
                val newOffset = currentEvent.position

                val dragAwareness = (lastDown.position - newOffset).getDistance()
                // The drag starts only if the long-press position is within touchSlop of the first
                // down; farther away, nothing is reported.
                if (dragAwareness < viewConfiguration.touchSlop) {

                    handlerEntry.onStart(newOffset)
                    // Each move is reported as a delta and consumed; a normal release consumes the
                    // up and calls onStop, drag returning false calls onCancel.
                    if (drag(currentEvent.id) { handlerEntry.onDrag(it.positionChange()); it.consume() }) {
                        this.currentEvent.changes.forEach {
                            if (it.changedToUp()) it.consume()
                        }
                        handlerEntry.onStop()
                    } else handlerEntry.onCancel()
                }

            } catch (e: CancellationException) {
                // Reached even during the wait for the long press, before onStart; rethrowing
                // keeps the cancellation propagating.
                handlerEntry.onCancel()
                throw e
            }
        }

        fun moveFile(fromFile: File, toFile: File): Boolean {
            return try {
                // An existing target is replaced; any IOException gives false, other exceptions
                // propagate.
                Files.move(
                    fromFile.toPath(),
                    toFile.toPath(),
                    StandardCopyOption.REPLACE_EXISTING
                )
                true
            } catch (_: IOException) {
                false
            }
        }

        @Composable
        fun rememberStateHolder(): SaveableStateHolder {
            // The holder is saved with the screen; the current registry is reassigned to it on
            // every recomposition.
            return rememberSaveableStateHolder()
        }

        // offset is the border width in dp, and color is Compose's packed ULong colour value, not
        // an ARGB Int.
        fun newFloatColorPair(offset: Float, color: ULong) = BorderStroke(Dp(offset), SolidColor(Color(color)))

        // Both logging calls set the status bar to Supplements.barColor and differ only in dark or
        // light icons; the raw-mode pair does the same for the navigation bar.
        @JvmStatic
        fun SystemUiController.enableLogging() = setStatusBarColor(Supplements.barColor, darkIcons = true)

        @JvmStatic
        fun SystemUiController.disableLogging() = setStatusBarColor(Supplements.barColor, darkIcons = false)

        @JvmStatic
        fun SystemUiController.enableRawMode() = setNavigationBarColor(Supplements.barColor, darkIcons = true)

        @JvmStatic
        fun SystemUiController.disableRawMode() = setNavigationBarColor(Supplements.barColor, darkIcons = false)

        fun forceSend(transport: Transport<*>?) {
            // A null transport falls to the else branch and only logs, and only when WARN is
            // loggable for this tag; the runtime's own transports are uploaded at once with the
            // highest priority, any other is logged the same way by sendBlocking.
            when (transport) {
                is Transport<*> -> {
                    ForcedSender.sendBlocking(transport, Priority.HIGHEST)
                }
                else -> {
                    val message: String? = "Expected instance of `TransportImpl`, got `$transport`."
                    if (Log.isLoggable("TRuntime.ForcedSender", Log.WARN)) {
                        Log.w("TRuntime.ForcedSender", message!!)
                    }
                }
            }
        }

        fun simpleClassName(value: Any): String = value.javaClass.simpleName

        // Lowercase hex without padding, forming the part after @ in ContextDispatcher.toString.
        fun identityHashHex(value: Any): String = Integer.toHexString(System.identityHashCode(value))

        fun safeToString(continuation: Continuation<*>): String {
            // DispatchedContinuation keeps its own toString; other continuations get their
            // identity hash appended, and if their toString throws, the class name is used
            // instead.
            return when (continuation) {
                is DispatchedContinuation<*> -> continuation.toString()
                else -> {
                    kotlin.runCatching { "$continuation@${identityHashHex(continuation)}" }.getOrElse {
                        "${continuation.javaClass.name}@${identityHashHex(continuation)}"
                    }
                }
            }
        }
    }
}
