package app.navigation.documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.document.ListHelpers
import app.documents2.DocumentViewModel
import androidx.compose.ui.Modifier
import app.disclaimer.FirstNameUiState
import nameentry.NameEntryScreen
import Z.call

/**
 * The document view's route as the nav graph (NavHostBuilder) names it. DocumentViewNavigation.kt,
 * R8's merge that holds it, is out of the build; DocumentViewModel reads documentId as an Int.
 */
object DocumentViewNavigation {
    /** One document ("document_view_route/{documentName}/{documentId}"): ListHelpers.documentScreen over its view model, as the hub's kind 5 wires it. */
    fun addDocumentViewRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onDocumentDeleted: () -> Unit) = builder.composable(
        "document_view_route/{documentName}/{documentId}",
        listOf(navArgument("documentName") { type = NavType.StringType }, navArgument("documentId") { type = NavType.IntType }),
    ) {
        val viewModel: DocumentViewModel = hiltViewModel()
        val state by viewModel.stateFlow.collectAsState()
        ListHelpers.documentScreen(state, viewModel::loadDocument, onBackClick, viewModel::deleteDocument, onDocumentDeleted)
    }

    /** The first-name question (nameentry.NameEntryScreen) in its compiled shape, as app.onboarding2.OnboardingScreenContent 5 calls it. */
    @Suppress("UNUSED_PARAMETER")
    fun FirstNameScreen(
        uiState: FirstNameUiState, onBackClick: () -> Unit, onNameChange: (String) -> Unit, onContinueClick: () -> Unit, onNameSaved: () -> Unit,
        modifier: Modifier, composer: Composer, changed: Int, default: Int,
    ) = composer.call { NameEntryScreen.show(uiState, onBackClick, onNameChange, onContinueClick, onNameSaved, modifier) }
}
