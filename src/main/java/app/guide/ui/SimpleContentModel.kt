package app.guide.ui

import app.model.Simple
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class SimpleContentModel(
    val paragraphs: ImmutableList<ParagraphItem>
) : ContentModel {
    /**
     * Keeps item order; empty content yields an empty paragraph list.
     */
    constructor(content: Simple) : this(
        paragraphs = content.content.mainContent.map { ParagraphItem(it) }.toImmutableList()
    )

    override fun toString(): String = "Simple(paragraphs=$paragraphs)"

    /** The paragraphs, as the recommendation's view lists them. */
    val list get() = paragraphs
}

/** A recommendation given as a list of named paragraphs (the content type `Simple`). */
typealias RecommendationList = SimpleContentModel
