/*
 * Holds two pieces of UI. addSheetRoute registers ROUTE on the graph, gets ProfileViewModel2 from
 * Hilt, and wires NameEntryScreen's edits and submit to that view model. Content draws a sheet
 * body made of a heading, a full-width primary button and a full-width text button. ROUTE is
 * public, so other navigation code can target this destination directly.
 */
package app.longevity.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.profile.ProfileViewModel2
import nameentry.NameEntryScreen

/** The first-name question's route ("first_name_route", NavigationActionAdapter 7) as the nav graph (NavHostBuilder) names it. */
object ComposeSheet {
    const val ROUTE = "first_name_route"

    /**
     * The first-name question with its view model; once the name is saved it goes on to the aged-face
     * step ([onTalmeRen]) when the view model offers it, else to the survey ([onSurvey]).
     */
    fun addSheetRoute(onSurvey: () -> Unit, onBackClick: () -> Unit, onTalmeRen: () -> Unit, builder: NavGraphBuilder) = builder.composable(ROUTE) {
        val viewModel: ProfileViewModel2 = hiltViewModel()
        val state by viewModel.uiState.collectAsState()
        // The continue callback reads talmeRenEnabled from the state collected in this
        // composition, so the branch follows the view model's latest emitted flag rather than a
        // value fixed when the route was registered.
        NameEntryScreen.show(state, onBackClick, viewModel::updateName, viewModel::submitName, { if (state.talmeRenEnabled) onTalmeRen() else onSurvey() })
    }

    /**
     * The plan's content-unlocked sheet (ModalBottomSheetContent's ColumnContent): start the plan from
     * the beginning ([onStartFromBeginningClick], which closes first) or just close it ([onClose]).
     */
    @Composable
    fun Content(onStartFromBeginningClick: () -> Unit, onClose: () -> Unit, modifier: Modifier) = Column(modifier) {
        Text("Your Longevity Plan is unlocked")
        Button(onStartFromBeginningClick, Modifier.fillMaxWidth()) { Text("Start from the beginning") }
        TextButton(onClose, Modifier.fillMaxWidth()) { Text("Close") }
    }
}
