/*
 * Adapts a SyncStore to two roles: updates and planCategories read from the store's local reader,
 * and save writes back through saveCategories.
 */
package dispatch

import app.analytics.FlowTransform
import app.dispatch2.PlanSessionSource
import app.model.Category
import app.records.PlanStore
import app.repository.PageSource
import app.sync2.SyncStore
import cache.LocalDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The longevity plan as [planStore] keeps it locally: the stored categories ([updates]; [save]
 * replaces them) and the app's categories, in their order ([planCategories]).
 */
@Suppress("UNCHECKED_CAST")
class SyncPlanSource(val planStore: SyncStore, val pageSource: PageSource) : PlanSessionSource, PlanStore {
    /**
     * The cast requires planStore.local to be a LocalDataSource; any other type throws
     * ClassCastException when this object is constructed.
     */
    override val updates = (planStore.local as LocalDataSource).reader.updates

    override suspend fun save(plans: List<*>) = planStore.saveCategories(plans)

    /**
     * Each call builds a new flow over updates, and nothing is cached between calls.
     */
    override fun planCategories() = FlowTransform(FlowTransform(updates, 0), 1) as Flow<List<Category>>
}
