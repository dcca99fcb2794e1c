/*
 * Registers the health profile and document list screens on a navigation graph under fixed route
 * strings, and navigates to them by the same strings. Both add functions must run while the graph
 * is built, before either navigate call, because NavController.navigate fails for a route the
 * graph does not contain. The string literals in each add function and its navigate function must
 * stay identical.
 */
package app.navigation.documents

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.health.profile.HealthProfileRoute
import app.documents.MyDocumentsScreen

/**
 * The documents' routes as the nav graph (NavHostBuilder) names them, written from its calls: the
 * routes ChatNavigationAdapter opens ("my_documents_route", kind 2; "health_profile_route", kind 9).
 */
object MyDocumentsNavigation {
    /** The health profile with its view model; [onHealthProfileUpdated] follows an update, [onBackClick] leaves. */
    fun addDocumentsRoute(builder: NavGraphBuilder, onHealthProfileUpdated: () -> Unit, onBackClick: () -> Unit) =
        builder.composable("health_profile_route") { HealthProfileRoute(onHealthProfileUpdated, onBackClick) }

    /** My documents with its view model; [onDocumentClick] opens one by name and id (DocumentNavigationAdapter 1). */
    fun addDocumentsListRoute(builder: NavGraphBuilder, onDocumentClick: (String, Int) -> Unit, onBackClick: () -> Unit) =
        builder.composable("my_documents_route") { MyDocumentsScreen(onDocumentClick, onBackClick) }

    /**
     * A null navOptions uses the controller's default behaviour and pushes a new back stack entry.
     */
    fun navigateToMyDocuments(navController: NavController, navOptions: NavOptions? = null) = navController.navigate("my_documents_route", navOptions)

    fun navigateToHealthProfile(navController: NavController, navOptions: NavOptions? = null) = navController.navigate("health_profile_route", navOptions)
}
