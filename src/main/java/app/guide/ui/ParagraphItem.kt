/*
 * Holds a MainContent's name and description as a plain value for display.
 */
package app.guide.ui

import app.model.MainContent

data class ParagraphItem(
    val name: String,
    val description: String,
) {
    constructor(content: MainContent) : this(
        name = content.name,
        description = content.description
    )

    override fun toString(): String = "Paragraph(name=$name, description=$description)"
}
