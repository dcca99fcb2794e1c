/*
 * Groups main and sub lists of Body sections under one title; toString labels it Content.
 */
package app.model

data class ContentBlock(
    val mainContent: List<Body>,
    val subContent: List<Body>,
    val title: String
) {
    override fun toString(): String =
        "Content(mainContent=$mainContent, subContent=$subContent, title=$title)"
}
