/*
 * Declares the contract for the insight store: a flow of insights by category, plus a reload and
 * an event sender.
 */
package app.insight

import app.model.InsightCategory
import kotlinx.coroutines.flow.Flow

/** The user's insight values: reloaded as a whole, and each change sent as a set of properties. */
interface CalneTecRepository {
    /** The insights by category, as last loaded. */
    val insightFlow: Flow<List<InsightCategory>>

    /**
     * Reloads the insights as a whole; insightFlow carries the values last loaded.
     */
    suspend fun refresh()

    /**
     * A property value may be null.
     */
    suspend fun logEvent(properties: Map<String, Any?>)
}
