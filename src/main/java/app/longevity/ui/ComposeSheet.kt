package app.longevity.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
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
        NameEntryScreen.show(state, onBackClick, viewModel::updateName, viewModel::submitName, { if (state.talmeRenEnabled) onTalmeRen() else onSurvey() })
    }
}
