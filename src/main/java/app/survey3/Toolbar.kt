/*
 * Colours and state for the toolbar. The enum's single entry reads its colours from the kit's
 * theme tokens, and ToolbarUiState bundles what the toolbar draws.
 */
package app.survey3

import androidx.compose.runtime.Composable
import app.fenlerex.ui.AppThemeTokens
import kotlinx.collections.immutable.ImmutableList

/** The toolbar's colour scheme (the document view asks for Primary). */
enum class ToolbarColors {
    Primary;

    // The scheme's colours (the road map's tab row): the kit's card colour under its text colour.
    @Composable fun containerColor() = AppThemeTokens.colors().surface
    @Composable fun contentColor() = AppThemeTokens.colors().primary
}

/** What toolbar.AppToolbar shows: a title over a subtitle, its action items, and whether a divider closes it. */
class ToolbarUiState(
    val title: String,
    val subtitle: String,
    val colors: ToolbarColors,
    val items: ImmutableList<*>,
    val showDivider: Boolean,
)
