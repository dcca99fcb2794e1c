package app.purchases.coroutines

import app.model.Message
import app.socket.MessageFlowCollector
import app.socket.RemoteMessage
import cache.ChatRemoteSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The chat repository: its calls go to [userClient] and run on [dispatcher].
 */
class MessageRepository internal constructor(
    internal val userClient: ChatRemoteSource,
    val dispatcher: CoroutineDispatcher,
) {
    /** The messages the open socket pushes, one at a time; collecting needs the socket connected. */
    val messages: Flow<Message> = flow<RemoteMessage> { MessageFlowCollector(userClient.socket)(this) }
        .map { it.toMessage() }
        .flowOn(userClient.dispatcher)
}
