/*
 * Loads the chat history through the socket client on the injected dispatcher and converts each
 * remote record to a message.
 */
package cache

import app.model.Message
import app.socket.ChatSocketClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The chat's server side: the socket client, and the history call run on [dispatcher].
 */
internal class ChatRemoteSource(val socket: ChatSocketClient, val dispatcher: CoroutineDispatcher) {

    /** The whole chat history as the server returns it, converted to messages. */
    suspend fun sync(): List<Message> = withContext(dispatcher) {
        // The server's order is kept; nothing is sorted, filtered or deduplicated.
        socket.fetchRemoteMessages().map { it.toMessage() }
    }
}
