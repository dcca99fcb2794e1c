package graph

import androidx.navigation.NavGraphBuilder
import app.document.ListHelpers

/** The recommendations route ("recommendations_route/{categoryId}/{subcategory_id}") as the nav graph names it. */
object GraphExtensions {
    /** The first commit's registration, ListHelpers.registerRecommendationsRoute; [onBackClick] leaves the route. */
    fun addDestination(builder: NavGraphBuilder, onBackClick: () -> Unit) = with(ListHelpers) { builder.registerRecommendationsRoute(onBackClick) }
}
