/*
 * Holds a body item's name and description and renders them as one annotated string: a
 * bullet-and-colon name line in the theme body font, then the description.
 */
package app.guide.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.fenlerex.ui.AppThemeTokens
import app.model.BodyItem

data class ParagraphModel(
    val name: String,
    val description: String,
) {
    constructor(paragraph: BodyItem) : this(
        name = paragraph.name,
        description = paragraph.description
    )

    @Composable
    fun render(): AnnotatedString {
        return buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontFamily = AppThemeTokens.typography.body.fontFamily,
                )
            ) {
                append("· $name:")
            }
            // Outside withStyle, so the newline and description keep the default style.
            append('\n')
            append(description)
        }
    }

    override fun toString(): String = "Paragraph(name=$name, description=$description)"
}
