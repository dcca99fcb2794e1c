package app.survey3

import kotlinx.collections.immutable.ImmutableList

/** The toolbar's colour scheme (the document view asks for Primary). */
enum class ToolbarColors { Primary }

/** What toolbar.AppToolbar shows: a title over a subtitle, its action items, and whether a divider closes it. */
class ToolbarUiState(
    val title: String,
    val subtitle: String,
    val colors: ToolbarColors,
    val items: ImmutableList<*>,
    val showDivider: Boolean,
)
