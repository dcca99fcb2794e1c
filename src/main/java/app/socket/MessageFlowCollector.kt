/*
 * Turns the incoming channel of the current session into a stream of RemoteMessage values for a
 * flow collector. Only text frames are decoded, and every other frame type is skipped.
 * ChatSocketClient.connect() must have set the session first.
 */
package app.socket

import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapNotNull

internal class MessageFlowCollector(
    private val socketClient: ChatSocketClient
) {
    suspend operator fun invoke(collector: FlowCollector<RemoteMessage>) {
        // Forwards decoded incoming frames of the open session to the collector
        collector.emitAll(
            socketClient.session!!.incoming.consumeAsFlow()
                .mapNotNull { frame ->
                    (frame as? Frame.Text)?.let {
                        // consumeAsFlow lets this channel be collected once only, and a frame that
                        // fails to decode throws out of the flow and ends collection.
                        socketClient.json.decodeFromString(RemoteMessageSerializer, it.readText())
                    }
                }
        )
    }
}
