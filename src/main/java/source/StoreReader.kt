/*
 * Keeps the plan's categories inside the onboarding bundle's DataStore. Reads come through a flow
 * derived from the store's data, and each save replaces the whole category list in one updateData.
 * App categories are first copied into CategoryDto, so a single conversion builds every Section.
 */
package source

import androidx.datastore.core.DataStore
import app.account.Achievement
import app.account.OnboardingBundle
import app.account.Section
import app.analytics.FlowTransform
import app.model.Category
import app.plan.CategoryDto
import app.records.PlanStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The longevity plan kept in the local bundle (its longevity-plan categories). [save] takes the
 * app's categories or the plan store's copies of them and replaces the stored list.
 */
@Suppress("UNCHECKED_CAST")
class StoreReader(val store: DataStore<OnboardingBundle>) : PlanStore {
    /**
     * distinctUntilChanged sits between the two FlowTransform steps. A store write that leaves the
     * first step's result equal therefore emits nothing downstream.
     */
    override val updates: Flow<List<CategoryDto>> =
        FlowTransform(FlowTransform(store.data, 22).distinctUntilChanged(), 23) as Flow<List<CategoryDto>>

    override suspend fun save(plans: List<*>) {
        // Any element that is not a Category is cast to CategoryDto. A list holding another type
        // fails with ClassCastException before the store is touched.
        val sections = plans.map { if (it is Category) section(it) else section(it as CategoryDto) }
        store.updateData {
            // Clearing before adding makes a save replace the list rather than append to it. An
            // empty list leaves the bundle with no categories.
            it.toBuilder().apply { clearLongevityPlanByCategories(); addAllLongevityPlanByCategories(sections) }.build()
        }
    }

    private fun section(category: Category) = section(
        CategoryDto(
            category.actions.map { app.plan.ActionDto(it.yearsCompensation, it.id, it.actionName, it.description, it.subcategoryName, it.completedAt, it.added, it.completed, it.experimental) },
            category.hasCompleted, category.id, category.imageId, category.name, category.sortOrder, category.completedLabel,
        ),
    )

    private fun section(category: CategoryDto): Section = Section.newBuilder().apply {
        addAllActions(category.actions.map { action ->
            Achievement.newBuilder().apply {
                // A null completedAt is stored as an empty string.
                setAdded(action.added); setCompleted(action.completed); setCompletedAt(action.completedAt.orEmpty())
                setDescription(action.description); setExperimental(action.experimental); setId(action.id)
                setName(action.actionName); setSubcategoryName(action.subcategoryName); setYearsCompensation(action.yearsCompensation)
            }.build()
        })
        setHasCompleted(category.hasCompleted); setId(category.id); setImageId(category.imageId); setName(category.name)
        setSortOrder(category.sortOrder); setCompletedLabel(category.completedLabel)
    }.build()
}
