/*
 * Exposes the session's plan as a Flow, each emission a full category list.
 */
package app.dispatch2

import app.model.Category
import kotlinx.coroutines.flow.Flow

/** The longevity plan of the current session, one category per entry. */
interface PlanSessionSource {
    fun planCategories(): Flow<List<Category>>
}
