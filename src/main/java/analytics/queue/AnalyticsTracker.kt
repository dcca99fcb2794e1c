/*
 * Sets up event tracking from the client's configuration: storage and the pipeline are built from
 * it, the session id and start are copied from it, and a JVM shutdown hook is given this tracker.
 * Event messages and flush messages each get their own queue.
 */
package analytics.queue

import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicInteger

class AnalyticsTracker(private val client: Amplitude) {
    private val storage: EventStorage
    private val pipeline: EventPipeline
    /**
     * With UNLIMITED capacity, sending to either channel never suspends, and messages wait until
     * they are received.
     */
    private val eventChannel = Channel<WriteQueueMessage>(Channel.UNLIMITED)
    private val flushChannel = Channel<WriteQueueMessage>(Channel.UNLIMITED)
    private val sequence = AtomicInteger(1)
    private val retryCount = AtomicInteger(0)

    var started = false
        private set

    var paused = false
    private var closed = false
    private var sessionId: Int
    private var sessionStart: Long

    init {
        val config: Configuration = client.config
        storage = EventStorage(config)
        sessionStart = config.sessionStart
        sessionId = config.sessionId
        Runtime.getRuntime().addShutdownHook(
            AmplitudeShutdownHook(this)
        )

        val eventClient = client.eventClient()
        pipeline = EventPipeline(
            client = eventClient,
            tracker = this,
            config = config,
            scope = client.scope,
            dispatcher = client.dispatcher,
            parent = eventClient.parent
        )
    }
}
