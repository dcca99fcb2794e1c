/*
 * Pairs a write-queue message type with an optional event payload.
 */
package analytics.queue

import app.options.EventOptions
import com.amplitude.core.platform.WriteQueueMessageType

data class WriteQueueMessage(
    val type: WriteQueueMessageType,
    val event: EventOptions?
)
