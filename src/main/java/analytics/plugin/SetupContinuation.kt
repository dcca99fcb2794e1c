/*
 * Flushes intercepted identifies, then writes a WriteQueueMessage to the pipeline's event channel.
 */
package analytics.plugin

import analytics.queue.WriteQueueMessage

internal suspend fun DestinationPlugin.runSetup() {
    identifyInterceptor.flushInterceptedIdentifies()
    pipeline.eventChannel.o(WriteQueueMessage(2, null))
}
