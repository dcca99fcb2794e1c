/*
 * Turns a Body into a section: its subtitle becomes the title and each item a ParagraphModel, in
 * order.
 */
package app.guide.ui

import app.model.Body
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class SectionModel(
    val title: String,
    val paragraphs: ImmutableList<ParagraphModel>,
) {
    /**
     * Body property, so outside equals, hashCode and toString.
     */
    val paragraphsCopy: ImmutableList<ParagraphModel> = paragraphs.toImmutableList()

    constructor(section: Body) : this(
        title = section.subtitle,
        paragraphs = section.items.map { ParagraphModel(it) }.toImmutableList()
    )

    override fun toString(): String = "Section(title=$title, paragraphs=$paragraphs)"
}
