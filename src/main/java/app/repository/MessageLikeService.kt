/*
 * Sends a message's like or dislike state as a map of the content id and two flags.
 */
package app.repository

import app.purchases.coroutines.MessageRepository
import app.purchases.coroutines.storeMap
import kotlinx.coroutines.withContext

/** 消息点赞/点踩 useCase */
class MessageLikeService(val messageRepository: MessageRepository, kind: Int) {

    /** 更新消息点赞/点踩状态 */
    suspend fun updateMessageLike(messageId: Int, liked: Boolean?) {
        // A null liked gives false for both flags; true gives liked only; false gives disliked
        // only.
        val params = linkedMapOf(
            "content_id" to messageId,
            "liked" to (liked == true),
            "disliked" to (liked == false)
        )
        // Runs on the repository's dispatcher.
        withContext(messageRepository.dispatcher) { storeMap(messageRepository, params) }
    }
}
