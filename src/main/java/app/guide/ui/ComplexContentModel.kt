/*
 * Builds the UI model for Complex content: a title and two section lists made by wrapping each
 * source body in SectionModel.
 */
package app.guide.ui

import app.model.Complex
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class ComplexContentModel(
    val title: String,
    val mainSection: ImmutableList<SectionModel>,
    val subSection: ImmutableList<SectionModel>,
) : ContentModel  {
    /**
     * Source order is kept; an empty list stays empty.
     */
    constructor(content: Complex) : this(
        title = content.content.title,
        mainSection = content.content.mainContent.map { SectionModel(it) }.toImmutableList(),
        subSection = content.content.subContent.map { SectionModel(it) }.toImmutableList()
    )

    override fun toString(): String =
        "Complex(title=$title, mainSection=$mainSection, subSection=$subSection)"
}
