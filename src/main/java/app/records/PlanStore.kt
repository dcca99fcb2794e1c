/*
 * Declares the stream of stored plan categories and a save call; plansFlow returns the same
 * updates flow of the store it is given.
 */
package app.records

import app.plan.CategoryDto
import kotlinx.coroutines.flow.Flow

/** The stored plan categories: updates emits them after every change, save replaces them. */
interface PlanStore {
    val updates: Flow<List<CategoryDto>>

    suspend fun save(plans: List<*>)

    companion object {
        fun plansFlow(store: PlanStore): Flow<List<CategoryDto>> = store.updates
    }
}
