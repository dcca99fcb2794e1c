/*
 * Turns a chat Message into a bubble's display state and, through SenderType, decides the bubble's
 * side, padding, background and thumb controls. The secondary constructor maps an AiReaction
 * sender to AI with its like state and any other sender to User; the layout helpers then branch on
 * AI versus User.
 */
package com.fenlerex.feature.chat.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.fenlerex.ui.AppThemeTokens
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
    /**
     * A state built from a message always starts not loading; liked wins over disliked, so both
     * set gives true and neither gives null.
     */
    constructor(message: Message) : this(
        message.id.toString(),
        message.message,
        message.formattedTime,
        when (val sender = message.sender) {
            is AiReaction -> SenderType.AI(sender.id, if (sender.liked) true else if (sender.disliked) false else null, false)
            else -> SenderType.User
        },
    )

    /** The sender, by the name the first commit's HelpfulFeedback reads it. */
    val senderType: SenderType get() = sender

    /**
     * Sealed, so the is-AI checks below split every sender into exactly two cases.
     */
    sealed interface SenderType {
        /**
         * One shared instance, since the user side carries no data.
         */
        data object User : SenderType

        /** isLiked is true for a like, false for a dislike, null for neither; loading while a change is sent. */
        data class AI(val id: Int, val isLiked: Boolean?, val loading: Boolean) : SenderType {
            // Each thumb takes no click while a change is being sent; the up thumb shows a like.
            val thumbDownEnabled get() = !loading
            /**
             * Labels are fixed English text, not string resources.
             */
            val thumbDownLabel get() = "Not helpful"
            val thumbDownLoading get() = loading
            /**
             * Only a like selects the up thumb; null and false both leave it unselected.
             */
            val isThumbUpSelected get() = isLiked == true
            val thumbUpEnabled get() = !loading
            val thumbUpLabel get() = "Helpful"
            val thumbUpLoading get() = loading
        }

        /** An answer stays at the start, the user's message at the end, each kept 40 dp from the other side. */
        fun contentPadding() = if (this is AI) PaddingValues(end = 40.dp) else PaddingValues(start = 40.dp)

        /**
         * Start and End follow the layout direction, so in a right-to-left layout the two sides
         * swap.
         */
        fun horizontalAlignment() = if (this is AI) Alignment.Start else Alignment.End

        /** An answer on the kit's card color, the user's message on a light accent. */
        @Composable
        fun backgroundColor(): Brush =
            SolidColor(if (this is AI) AppThemeTokens.colors.cardColor else AppThemeTokens.colors.accentColor.copy(alpha = 0.15f))
    }
}
