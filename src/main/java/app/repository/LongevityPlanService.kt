/*
 * Reads the plan's category list from planSessionSource and writes changes through
 * longevityPlanRepository. updatePlanItem rebuilds the first emitted list with one action changed
 * and saves the whole list. retryLoadingPlans refreshes and re-reads that same source.
 */
package app.repository

import app.dispatch2.PlanSessionSource
import app.model.Category
import app.sync2.SyncStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.seconds

class LongevityPlanService(
    private val longevityPlanRepository: SyncStore,
    private val planSessionSource: PlanSessionSource,
) {
    /** The DI's call: one instance per role, [kind] naming it. */
    constructor(longevityPlanRepository: SyncStore, planSessionSource: PlanSessionSource, kind: Int) : this(longevityPlanRepository, planSessionSource)

    suspend fun updatePlanItem(
        actionId: Int,
        categoryName: String,
        added: Boolean,
    ) {
        val items = planSessionSource.planCategories().first() as List<Category>
        // Categories and actions that do not match both categoryName and actionId pass through
        // unchanged; if nothing matches, the same content is saved back.
        val updated = items.map { category ->
            if (category.name == categoryName) {
                category.withActions(
                    ArrayList(category.actions.map { action ->
                        if (action.id == actionId) {
                            // Removing an action also resets completed to false, while adding
                            // keeps its current value.
                            action.copy(
                                added = added,
                                completed = if (added) action.completed else false,
                            )
                        } else {
                            action
                        }
                    }),
                )
            } else {
                category
            }
        }
        longevityPlanRepository.saveCategories(updated)
    }

    // Refreshes the plans and checks again every 1.5 seconds until the list is no longer empty.
    suspend fun retryLoadingPlans() {
        longevityPlanRepository.refreshPlans()
        var items = planSessionSource.planCategories().first() as List<Category>
        // No retry limit exists, so this returns only once a non-empty list arrives or the
        // coroutine is cancelled.
        while (items.isEmpty()) {
            delay(1.5.seconds)
            longevityPlanRepository.refreshPlans()
            items = planSessionSource.planCategories().first() as List<Category>
        }
    }
}
