/*
 * Collects standalone static helpers: a retry decision for HTTP status codes, creation of one
 * lazy-layout item, dispatch of an uncaught coroutine error, a one-time move of the WorkManager
 * database files, and reads from chunked input, used both for a plain byte copy and for a
 * WebSocket close payload. The helpers share no state; each takes everything it needs through
 * arguments or its receiver. Both byte readers walk the input head by head with the same calls:
 * fetch a head, copy from it, advance its position by what was taken, then hand it back with
 * Ud.c_2.a.
 */
package app.player2

import X3.n_2
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.work.t_2
import io.ktor.websocket.m
import java.io.EOFException
import java.io.File
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import log.Logger
import retry.RetryPolicy
import app.fenlerex.ui.AppThemeTokens
import ui.Dimens
import video.RawVideoSource
import video.VideoListener
import app.video.VideoUiState

/**
 * The roles R8 merged into [PlayerUtils] from library internals (media3, Compose lazy layout,
 * kotlinx.coroutines, WorkManager, ktor io/websockets; see the README), kept out of the build.
 */
abstract class PlayerUtils : E1.i0_2 {

    /**
     * Both interface methods do nothing.
     */
    override fun a() = Unit
    override fun b() = Unit

    companion object {

        /**
         * The receiver string is passed straight to the Ld.j_2 constructor.
         */
        @JvmStatic
        fun String.createFromString(): Ld.j_2 = Ld.j_2(this)

        /**
         * Example: 404 is inside 400..499 and none of the three exceptions, so it is logged at
         * level 4 and false is returned; 429, 503 or even 200 take the else branch and return
         * true. Codes outside 400..499 are always retried here.
         */
        @JvmStatic
        fun shouldRetry(
            policy: RetryPolicy,
            message: String,
            name: String,
            statusCode: Int,
            detail: String,
        ): Boolean {
            // The cast throws ClassCastException when the policy's logger is not a Logger.
            val logger = policy.logger as Logger
            // Among the 4xx codes only 400, 408 and 429 are retried.
            return if (statusCode in 400..499 &&
                statusCode != HttpURLConnection.HTTP_BAD_REQUEST &&
                statusCode != HttpURLConnection.HTTP_CLIENT_TIMEOUT &&
                statusCode != 429
            ) {
                logger.log(4, "Error {} (giving up permanently): {}", name, message)
                false
            } else {
                // Only this retry branch logs detail; the give-up message leaves it out.
                logger.logArgs(3, "Error {} ({}): {}", name, detail, message)
                true
            }
        }

        /**
         * Builds one item by pairing the index's key with its measured placeables; size and the
         * layout parameters go to the item unchanged.
         */
        @JvmStatic
        fun createItem(
            measurer: H.J_2,
            index: Int,
            constraints: Long,
            keyProvider: I.o_2,
            offset: Long,
            orientation: B.n0_2,
            horizontal: m0.b_2,
            vertical: m0.c_2,
            layoutDirection: b1.l,
            reversed: Boolean,
            size: Int,
        ): I.g_2 {
            // The key is taken from the provider for the same index that is measured, so item
            // identity matches its placeables.
            val key: Any? = keyProvider.a(index)
            val placeables = measurer.a(index, constraints)
            return I.g_2(index, size, placeables, offset, key, orientation, horizontal, vertical, layoutDirection, reversed)
        }

        /**
         * A handler that rethrows the very same error leaves it unwrapped, since the identity
         * check fails. A handler that throws a new IllegalStateException yields a RuntimeException
         * whose cause is that exception and whose suppressed list holds the original error. In
         * both cases x7.d_2.p then receives the context and the resulting exception.
         */
        @JvmStatic
        fun handleUncaughtException(context: CoroutineContext, error: Throwable) {
            var exception = error
            try {
                // When the context has a CoroutineExceptionHandler, it alone handles the error and
                // the fallback below is skipped.
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // If the handler throws something other than the original error, the original is
                // kept as suppressed inside the wrapper, so neither is lost. In every failure case
                // the fallback below still runs.
                if (exception !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(exception)
                    exception = wrapped
                }
                x7.d_2.p(context, exception)
                return
            }
            x7.d_2.p(context, exception)
        }

        /**
         * Moves the database file and its sibling files, named by the suffixes in n_2.b, from the
         * default database directory into the directory returned by X3.a_2.a.a. Each pair is
         * renamed on its own, so one failed rename is logged and the others still run.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            // Migration runs only while the old database file still exists. After a successful
            // rename this check is false, so repeat calls do nothing.
            if (databasePath.exists()) {
                t_2.d().a(n_2.a, "Migrating WorkDatabase to the no-backup directory")
                // Resolves the same path as databasePath a second time.
                val sourceDatabasePath = context.getDatabasePath("androidx.work.workdb")
                val targetDatabasePath = File(
                    X3.a_2.a.a(context),
                    "androidx.work.workdb"
                )
                // Each suffix file is paired with its counterpart in the target directory, and the
                // main database file is added as one more pair. All of them are moved together.
                val fileSuffixMap = n_2.b
                    .associate { suffix ->
                        File(
                            sourceDatabasePath.getPath() + suffix
                        ) to File(
                            targetDatabasePath.getPath() + suffix
                        )
                    } + (sourceDatabasePath to targetDatabasePath)
                // associate keeps insertion order and the plus appends the main pair last, so the
                // suffix files move before the main file; duplicate suffixes collapse into one
                // entry.
                for ((oldFile, newFile) in fileSuffixMap) {
                    // A missing source file is skipped without a log, so after an earlier partial
                    // move only the files still left are moved.
                    if (oldFile.exists()) {
                        // An existing target file is replaced, not merged. This is only logged.
                        if (newFile.exists()) {
                            t_2.d().g(n_2.a,
                                "Over-writing contents of $newFile")
                        }
                        // renameTo reports failure by returning false rather than throwing, so the
                        // result only chooses the log message and the loop carries on.
                        val message =
                            if (oldFile.renameTo(newFile)) "Migrated $oldFile" + "to $newFile"
                            else "Renaming $oldFile to $newFile failed"
                        t_2.d().a(n_2.a, message)
                    }
                }
            }
        }

        /**
         * Copies up to [length] bytes into [destination] starting at [destinationOffset].
         * Returns the number of bytes copied, or -1 when nothing was copied and the input has ended.
         */
        @JvmStatic
        fun Td.h_2.readAvailableBytes(
            destination: ByteBuffer,
            destinationOffset: Long,
            length: Long,
        ): Long {
            // A length of 0 still takes one head, copies nothing, hands that head to Ud.c_2.a and
            // returns 0, or -1 when f() is true.
            var remaining = length
            var offset = destinationOffset
            // When Ud.c_2.e returns null here, the loop body never runs and the result is 0 or -1.
            var current: Ud.b_2? = Ud.c_2.e(this, 1)
            while (current != null) {
                val buffer: Ud.b_2 = current
                // The head is completed on failure only until the next one has been requested.
                var completeOnFailure = true
                var finished = false
                try {
                    // The copy is capped by both the bytes still wanted and the bytes readable in
                    // the current head. For example, with length 10 and 4 readable bytes, 4 are
                    // copied, 6 remain and the next head is requested.
                    val size = minOf(
                        remaining,
                        (buffer.c - buffer.b).toLong(),
                    ).toInt()
                    val readOffset = buffer.b.toLong()
                    val count = size.toLong()
                    // Every value is checked against Int.MAX_VALUE before it is narrowed with
                    // toInt() for the copy, so a too-large Long is reported by name rather than
                    // silently truncated.
                    if (readOffset >= Int.MAX_VALUE) Ud.c_2.c("offset", readOffset)
                    if (count >= Int.MAX_VALUE) Ud.c_2.c("length", count)
                    if (offset >= Int.MAX_VALUE) Ud.c_2.c("destinationOffset", offset)
                    Rd.b_2.a(
                        buffer.a,
                        destination,
                        readOffset.toInt(),
                        count.toInt(),
                        offset.toInt(),
                    )
                    // The head's read position must advance by exactly the copied size, or the
                    // same bytes would be returned by the next read.
                    buffer.c(size)
                    remaining -= count
                    offset += count
                    // Example: for length 10 over heads holding 4 and 6 readable bytes, the first
                    // pass copies 4 at destinationOffset and moves on through Ud.c_2.f; the second
                    // copies 6 at destinationOffset plus 4, remaining reaches 0 and the head goes
                    // to Ud.c_2.a before the loop breaks, so 10 is returned.
                    if (remaining <= 0L) {
                        finished = true
                    } else {
                        // Once the next head has been requested, the failure path no longer
                        // completes the old one. Completing it there would release it twice.
                        completeOnFailure = false
                        current = Ud.c_2.f(this, buffer)
                    }
                } catch (e: Throwable) {
                    if (completeOnFailure) {
                        Ud.c_2.a(this, buffer)
                    }
                    throw e
                }
                // The head is completed only after the wanted length is reached. When heads run
                // out, the loop ends through a null current instead.
                if (finished) {
                    Ud.c_2.a(this, buffer)
                    break
                }
            }
            // When heads run out early, the result is only what was copied, such as 4 of 10.
            val totalRead = length - remaining
            // A zero count is turned into -1 only when f() is also true. Otherwise 0 is returned
            // unchanged.
            return if (totalRead == 0L && this.f()) -1L else totalRead
        }

        /**
         * Parses the payload c as a 2-byte close code followed by message text, read back through
         * a temporary packet that the payload is written into.
         */
        @JvmStatic
        fun m.toCloseReason(): io.ktor.websocket.b_2? {
            val data = c
            // A close payload shorter than 2 bytes has no code, so no reason is built at all.
            if (data.size < 2) {
                return null
            }

            val packet = Td.c_2()
            val stream: Td.h_2

            try {
                android.support.v4.media.session.b_2.x(packet, data)
                stream = packet.f()
            } catch (e: Throwable) {
                // The packet is closed before rethrowing, so a failed write or read does not leave
                // it open.
                packet.close()
                throw e
            }

            // Read the 2-byte close code, directly from the head when enough bytes are there.
            val code: Short
            val limit = stream.D
            val position = stream.C
            // Fast path: the short is read straight from the head and the position is moved past
            // it. Otherwise the slower path fetches a head holding at least 2 bytes and throws
            // EOFException if it cannot.
            if (limit - position > 2) {
                stream.C = position + 2
                code = stream.B_3.getShort(position)
            } else {
                // A null head becomes an EOFException, so this step throws rather than returning
                // null.
                val buffer = Ud.c_2.e(stream, 2)
                    ?: throw EOFException("Premature end of stream: expected 2 bytes")
                val readPosition = buffer.b
                if (buffer.c - readPosition < 2) {
                    throw EOFException("Not enough bytes to read a short integer of size 2.")
                }
                code = buffer.a.getShort(readPosition)
                // As in readAvailableBytes, the position moves by the 2 bytes taken and the head
                // is then handed to Ud.c_2.a.
                buffer.c(2)
                Ud.c_2.a(stream, buffer)
            }
            // Everything after the 2-byte code is read as the message text.
            val message = Td.h_2.B(stream)

            return io.ktor.websocket.b_2(code, message)
        }

    }
}
