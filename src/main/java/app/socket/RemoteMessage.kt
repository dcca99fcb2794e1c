package app.socket

import app.model.AiReaction
import app.model.Message
import com.fenlerex.core.entities.UserSender
import kotlinx.serialization.Serializable

/**
 * One chat message as the socket and the history call send it. Every field has a default, so a
 * key missing from the payload decodes to null, "", 0 or false.
 */
@Serializable(with = RemoteMessageSerializer::class)
data class RemoteMessage(
    val aiContentId: Int? = null,
    val createdAt: String = "",
    val id: Int = 0,
    val message: String = "",
    val sender: String = "",
    val liked: Boolean = false,
    val disliked: Boolean = false,
) {

    // Fields whose bit is not set in the mask were absent and take their defaults.
    constructor(
        bitMask: Int,
        aiContentId: Int?,
        createdAt: String?,
        id: Int,
        message: String?,
        sender: String?,
        liked: Boolean,
        disliked: Boolean,
    ) : this(
        if ((bitMask and 0x01) == 0) null else aiContentId,
        if ((bitMask and 0x02) == 0) "" else createdAt!!,
        if ((bitMask and 0x04) == 0) 0 else id,
        if ((bitMask and 0x08) == 0) "" else message!!,
        if ((bitMask and 0x10) == 0) "" else sender!!,
        if ((bitMask and 0x20) == 0) false else liked,
        if ((bitMask and 0x40) == 0) false else disliked,
    )

    /**
     * Only AI replies carry an ai_content_id, the id their like/dislike is sent under, so a message
     * with one becomes an AI message with its reaction and any other is the user's own.
     */
    fun toMessage(): Message = Message(
        createdAt = createdAt,
        id = id,
        message = message,
        sender = aiContentId?.let { AiReaction(it, liked, disliked) } ?: UserSender,
    )
}
