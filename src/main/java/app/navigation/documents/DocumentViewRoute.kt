package app.navigation.documents

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.documents.DocumentViewScreen

/**
 * The document view's route as the nav graph (NavHostBuilder) names it. DocumentViewNavigation.kt,
 * R8's merge that holds it, is out of the build; DocumentViewModel reads documentId as an Int.
 */
object DocumentViewNavigation {
    /** One document ("document_view_route/{documentName}/{documentId}") with its view model. */
    fun addDocumentViewRoute(builder: NavGraphBuilder, onBackClick: () -> Unit, onDocumentDeleted: () -> Unit) = builder.composable(
        "document_view_route/{documentName}/{documentId}",
        listOf(navArgument("documentName") { type = NavType.StringType }, navArgument("documentId") { type = NavType.IntType }),
    ) { DocumentViewScreen(onBackClick, onDocumentDeleted) }
}
