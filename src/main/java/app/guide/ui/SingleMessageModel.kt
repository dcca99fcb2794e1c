/*
 * Wraps the text of a SingleMessage content item as a content model.
 */
package app.guide.ui

import app.model.SingleMessage

data class SingleMessageModel(
    val message: String
) : ContentModel {
    constructor(type: SingleMessage) : this(
        message = type.content.message
    )

    override fun toString(): String = "SingleMessage(message=$message)"
}
