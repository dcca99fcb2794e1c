/*
 * Builds the road map's Compose pieces: a page wrapper pairing a checklist state with one tab
 * index, the page that lays that tab out as a lazy list, the item sheet with its remove button,
 * and a section header. The page hands the checklist a Selection, a MutableState whose setter both
 * stores the tapped card's id and reports it. One write from the checklist therefore updates the
 * highlight and notifies the caller together. All spacing is scaled through Dimens.
 */
package roadmap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.checklist.ui.ChecklistLazyContent
import app.checklist.ui.PlanDetailScreenUiState
import app.country.NavigationBarInsets
import app.fenlerex.ui.AppThemeTokens
import dimens.Dimens
import icons.Icon

// The road map's parts (RoadMapScreen in app.navigation.documents.SurveyScreensKt), written from its calls.

/** A page of the road map: the checklist's tab [tab] of [state]. */
class RoadMapCategory(val state: PlanDetailScreenUiState, val tab: Int) {
    /**
     * Read from state's options on every access rather than stored, so it follows the state the
     * page was built with.
     */
    val title get() = state.options[tab].name
}

/** A page: the checklist's lazy list of its tab; tapping a card selects it and tells [onItemClick] its id. */
@Composable
fun RoadMapPage(category: RoadMapCategory, onItemClick: (Int) -> Unit, onMarkCompleted: (Int) -> Unit, onAddItem: (Int) -> Unit) {
    // Keyed on onItemClick, so passing a new callback builds a new Selection. The chosen card then
    // resets to none.
    val selection = remember(onItemClick) { Selection(onItemClick) }
    LazyColumn(Modifier.fillMaxSize(), content = ChecklistLazyContent(category.state, category.tab, onMarkCompleted, onAddItem, selection))
}

/** The checklist's card selection, which also passes a tapped card's id on. */
private class Selection(private val onItemClick: (Int) -> Unit, private val state: MutableState<Int?> = mutableStateOf(null)) : MutableState<Int?> by state {
    /**
     * A non-null id is stored first and then passed to onItemClick, so the callback already sees
     * the new selection. Setting null only clears the selection and reports nothing.
     */
    override var value: Int?
        get() = state.value
        set(id) { state.value = id; id?.let(onItemClick) }
}

/** The sheet of the item [itemId]: its Remove Item button (as the checklist's PlanBottomSheetContent draws it). */
@Composable
fun RoadMapItemSheet(itemId: Int, onRemoveClick: () -> Unit) {
    // The bottom padding adds the navigation bar's inset to the scaled 16, so the button stays
    // above the system bar.
    Box(Modifier.padding(top = Dimens.scaled(16), bottom = Dimens.scaled(16) + NavigationBarInsets.bottom())) {
        AppThemeTokens.IconLabelButton("Remove Item", Icon.Xmark, AppThemeTokens.colors().iconColor, onRemoveClick, Modifier.fillMaxWidth())
    }
}

/** A section's header: its [title] over its muted [subtitle]. */
@Composable
fun RoadMapSectionHeader(title: String, subtitle: String, modifier: Modifier) {
    // Padding is applied only above and below the header, on top of whatever the caller's modifier
    // already holds.
    Column(modifier.padding(vertical = Dimens.scaled(8))) {
        Text(title, color = AppThemeTokens.colors.text)
        Text(subtitle, color = AppThemeTokens.colors.secondaryText)
    }
}
