/*
 * Sits between a remote list and its local copy, and serves as the longevity plan repository.
 * Remote supplies the full list and an Api for saving one entry, and Local takes whole
 * replacements. The public calls run through withContext with the injected dispatcher.
 */
package app.sync2

import app.longevity.LongevityPlanRepository
import app.plan.CategoryDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps the local copy of a remote list: a refresh fetches the whole list and stores it, a save
 * stores the given list. Both run on [dispatcher].
 */
class SyncStore(val remote: Remote, val local: Local, val dispatcher: CoroutineDispatcher) : LongevityPlanRepository {

    suspend fun refreshPlans() = withContext(dispatcher, fetchAndSave())

    /**
     * The parameter is List<Any?>, so any entry type passes; savePlans relies on this to hand in
     * CategoryDto lists unchanged.
     */
    suspend fun saveCategories(categories: List<Any?>) = withContext(dispatcher, saveList(categories))

    /** The longevity plan is the list this store keeps, one entry per category. */
    override suspend fun savePlans(plans: List<CategoryDto>) = saveCategories(plans)

    /** The server side: the whole list, and the API that saves the values of one entry. */
    interface Remote {
        // Single-entry saves go through this Api, keyed by an Int code together with a map of
        // values.
        val api: Api
        suspend fun fetchAll(): List<Any?>
    }

    interface Api {
        suspend fun save(code: Int, values: Map<String, Any?>)
    }

    /** The local side, replaced as a whole. */
    interface Local {
        suspend fun saveAll(items: List<Any?>)
    }
}
