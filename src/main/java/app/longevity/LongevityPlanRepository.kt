/*
 * Declares the suspending save for the longevity plan's list of categories.
 */
package app.longevity

import app.plan.CategoryDto

/** Stores the longevity plan, one entry per category. */
interface LongevityPlanRepository {
    suspend fun savePlans(plans: List<CategoryDto>)
}
