package com.fenlerex.feature.chat.components

import app.model.AiReaction
import app.model.Message

/**
 * One chat bubble; [id] is the message id as text. An AI message carries in [sender] its content
 * id, the id its like/dislike is sent under.
 */
data class MessageItemUiState(
    val id: String,
    val text: String,
    val time: String,
    val sender: SenderType,
) {
    constructor(message: Message) : this(
        message.id.toString(),
        message.message,
        message.formattedTime,
        when (val sender = message.sender) {
            is AiReaction -> SenderType.AI(sender.id, if (sender.liked) true else if (sender.disliked) false else null, false)
            else -> SenderType.User
        },
    )

    sealed interface SenderType {
        data object User : SenderType

        /** isLiked is true for a like, false for a dislike, null for neither; loading while a change is sent. */
        data class AI(val id: Int, val isLiked: Boolean?, val loading: Boolean) : SenderType
    }
}
