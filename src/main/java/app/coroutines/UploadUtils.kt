package app.coroutines

import android.graphics.Typeface
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import bytechannels.ChannelFactory
import channelio.ChannelWriters
import channelio.ChannelWrites
import copying.ChannelCopy
import defaults.DefaultInstance
import dispatching.DispatchingContinuation
import gestures.PointerChangeChecks
import handlers.HandlerDragCallback
import app.ime.PointerHandler
import input.TapType
import lazylayout.ItemProvider
import lazylayout.PinnedItemList
import lookup.KeyLookup
import observing.ObservedBody
import observing.WriteBodyTask
import outgoing.BytesBody
import outgoing.ChannelBody
import outgoing.OutgoingBody
import outgoing.WriterBody
import palette.Supplements
import pointer.TapSequence
import priorities.SendPriority
import scaling.ScaleMode
import shared.BeyondBoundsInfo
import shared.awaitDragChange
import shared.drag
import statesaving.StateHolder
import systembars.BarController
import taps.TapTypes
import transport.TransportHandle
import transport.TransportRuntimeAccess
import widgets.PressDragCallback
import widgets.PressNode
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

        fun collectVisibleIndices(
            itemProvider: ItemProvider,
            pinnedItemList: PinnedItemList,
            beyondBoundsInfo: BeyondBoundsInfo
        ): List<Int> {
            // Returns early when there are neither intervals nor pinned items.
            if (!beyondBoundsInfo.intervals.isNotEmpty() && pinnedItemList.items.isEmpty()) return emptyList()
            val list = ArrayList<Int>()
            val layoutInfo = beyondBoundsInfo.intervals
            // The range spans the lowest start to the highest end over all intervals, capped at
            // itemCount - 1; intervals {2..5, 8..12} with 10 items give 2..9.
            val visibleIndices = if (layoutInfo.isNotEmpty()) {
                var minIndex = layoutInfo.first().start
                layoutInfo.forEach { if (it.start < minIndex) minIndex = it.start }
                require(minIndex >= 0) { "negative minIndex" }
                var maxIndex = layoutInfo.first().end
                layoutInfo.forEach { if (it.end > maxIndex) maxIndex = it.end }
                minIndex..minOf(maxIndex, itemProvider.itemCount - 1)
            } else {
                // IntRange.EMPTY has first 1 and last 0, so no pinned index falls inside it and
                // every valid pinned index is kept.
                IntRange.EMPTY
            }

            for (index in 0 until pinnedItemList.items.size) {
                val item = pinnedItemList.get(index)
                val key = item.key
                val j = KeyLookup.findIndexByKey(item.index.intValue, itemProvider, key)
                // Pinned indices already in the visible range are skipped because that range is
                // appended below, which avoids duplicates; negative or out-of-bounds lookups are
                // dropped.
                if (j !in visibleIndices.first..visibleIndices.last && j >= 0 && j < itemProvider.itemCount) {
                    list.add(j)
                }
            }
            // The visible range follows the pinned items in the list.
            for (i in visibleIndices) {
                list.add(i)
            }
            return list
        }

        // With a 100x50 source and a 200x200 target the factors are 2.0 and 4.0: FILL returns 4.0
        // and FIT returns 2.0. A zero source side gives Infinity or NaN rather than throwing.
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
            val widthScale = dstWidth / srcWidth.toDouble()
            val heightScale = dstHeight / srcHeight.toDouble()
            return when (scale) {
                ScaleMode.FILL -> maxOf(widthScale, heightScale)
                ScaleMode.FIT -> minOf(widthScale, heightScale)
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
            // value1 takes the high 32 bits and value2 the low 32. The mask stops a negative
            // value2 from sign-extending over the high half; packFloats(1f, 0f) is
            // 0x3F80000000000000.
            return (v1l shl 32) or (v2l and 0xffffffffL)
        }

        fun packFloat(value: Float): Long = packFloats(value, value)

        // Byte bodies are written out and the channel closed. Channel and writer bodies are copied
        // into both the given channel and a fresh one, and the result wraps that fresh one. Any
        // other body closes the channel unwritten and is returned unchanged.
        suspend fun copyToChannel(content: OutgoingBody, log: io.ktor.utils.io.o_2): Any? {
            fun fallback(content: OutgoingBody, channel: io.ktor.utils.io.o_2): Any? {
                ChannelWrites.close(channel)
                return content
            }

            suspend fun fromContent(bytesBody: BytesBody, channel: io.ktor.utils.io.o_2): Any? {
                val bytes = bytesBody.bytes()
                ChannelWrites.writeFully(channel, bytes)
                ChannelWrites.close(channel)
                return bytesBody
            }

            fun fromReadFrom(channelBody: ChannelBody, channel: io.ktor.utils.io.o_2): Any? {
                val responseChannel = ChannelFactory.create()

                ChannelCopy.copyToBoth(channelBody.readFrom(), channel, responseChannel)
                return ObservedBody(channelBody, responseChannel)
            }

            fun fromObject(writerBody: WriterBody, channel: io.ktor.utils.io.o_2): Any? {
                val responseChannel = ChannelFactory.create()

                ChannelCopy.copyToBoth(
                    ChannelWriters.launchWriter(
                        ProcessScope,
                        DispatcherPool.background,
                        false,
                        WriteBodyTask(writerBody, null)
                    ).channel,
                    channel,
                    responseChannel
                )
                return ObservedBody(writerBody, responseChannel)
            }

            return when (content) {
                is BytesBody -> fromContent(content, log)
                is ChannelBody -> fromReadFrom(content, log)
                is WriterBody -> fromObject(content, log)
                else -> fallback(content, log)
            }
        }

        fun newDefault() = DefaultInstance(8)

        // True only when every change comes from a mouse; an event with no changes also gives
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
            } while (!event.changes.all { PointerChangeChecks.isDownChange(it) })
            return event
        }

        /**
         * Counts consecutive taps, lets [pressNode] accept the press, tracks the pointer
         * until it is released and then ends the press.
         */
        suspend fun AwaitPointerEventScope.processDrag(
            pressNode: PressNode,
            tapSequence: TapSequence,
            event: PointerEvent
        ) {
            val previous = tapSequence.previousChange as PointerInputChange?

            val change = event.changes[0]
            // A tap extends the sequence only if it comes within the double-tap timeout and less
            // than 100 px from the previous one; otherwise counting restarts at 1.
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
            // Three or more taps in a row all map to multiTap.
            val tapType: TapType = when (tapSequence.count) {
                1 -> TapTypes.singleTap
                2 -> TapTypes.doubleTap
                else -> TapTypes.multiTap
            }
            // If the node declines the press, it is neither tracked nor ended.
            if (!pressNode.startPress(
                    down.position,
                    tapType
                )
            ) {
                return
            }

            // On a completed drag, up changes are consumed so other handlers do not also act on
            // the release; endPress runs either way.
            if (drag(down.id, PressDragCallback(20, pressNode, tapType))) {
                currentEvent.changes.forEach {
                    if (PointerChangeChecks.isUpChange(it)) it.consume()
                }
            }
            pressNode.endPress()
        }

        /**
         * Waits for the pointer of [initialEvent] to move. If it stays within the touch slop,
         * the drag is reported to [handlerEntry]; on cancellation the handler is cancelled.
         */
        suspend fun AwaitPointerEventScope.runWithCancellation(
            handlerEntry: PointerHandler,
            initialEvent: PointerEvent
        ) {
            try {
                val lastDown = initialEvent.changes.first()
                // Returns without notifying the handler when no drag change arrives.
                val currentEvent = awaitDragChange(lastDown.id) ?: return
                val newOffset = currentEvent.position

                val dragAwareness = (lastDown.position - newOffset).getDistance()
                // The handler is notified only when the displacement stays below the touch slop.
                if (dragAwareness < viewConfiguration.touchSlop) {

                    handlerEntry.onStart(newOffset)
                    if (drag(currentEvent.id, HandlerDragCallback(handlerEntry, 1))) {
                        this.currentEvent.changes.forEach {
                            if (PointerChangeChecks.isUpChange(it)) it.consume()
                        }
                        handlerEntry.onStop()
                    } else handlerEntry.onCancel()
                }

            } catch (e: CancellationException) {
                handlerEntry.onCancel()
                throw e
            }
        }

        fun moveFile(fromFile: File, toFile: File): Boolean {
            return try {
                // REPLACE_EXISTING overwrites the target. Any IOException gives false, while other
                // exceptions propagate.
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
        fun rememberStateHolder(): StateHolder {
            return rememberSaveable(saver = StateHolder.Saver) { StateHolder() }.apply {
                // Set outside the remember block, so the current registry is reassigned on every
                // recomposition.
                stateVarSaver = LocalSaveableStateRegistry.current
            }
        }

        fun newFloatColorPair(offset: Float, color: ULong) = BorderStroke(Dp(offset), SolidColor(Color(color)))

        fun BarController.enableLogging() = BarController.setLogging(this, Supplements.barColor, true)

        fun BarController.disableLogging() = BarController.setLogging(this, Supplements.barColor, false)

        fun BarController.enableRawMode() = BarController.setRawMode(this, Supplements.barColor, true)

        fun BarController.disableRawMode() = BarController.setRawMode(this, Supplements.barColor, false)

        fun forceSend(transport: TransportHandle?) {
            // A null transport falls to the else branch and only logs, and only when WARN is
            // loggable for this tag.
            when (transport) {
                is TransportHandle -> {
                    TransportRuntimeAccess.getInstance().uploader.upload(
                        transport.context.withPriority(SendPriority.HIGHEST), 1
                    )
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

        fun identityHashHex(value: Any): String = Integer.toHexString(System.identityHashCode(value))

        fun safeToString(continuation: Continuation<*>): String {
            return when (continuation) {
                is DispatchingContinuation<*> -> continuation.toString()
                else -> {
                    // Falls back to the class name if the continuation's own toString throws.
                    kotlin.runCatching { "$continuation@${identityHashHex(continuation)}" }.getOrElse {
                        "${continuation.javaClass.name}@${identityHashHex(continuation)}"
                    }
                }
            }
        }
    }
}
