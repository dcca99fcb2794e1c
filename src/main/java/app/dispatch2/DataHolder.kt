/*
 * Stores two untyped slots that each constructor fills for one role and each method casts back to
 * the types that role expects. One constructor builds an analytics event whose name and properties
 * are read back through eventName and getProperties. Another wraps a DataStore with a
 * de-duplicated mapped view of its data. The suspend methods write a DataStore through updateData,
 * call a StatsService and return or convert its results, or read a stored selection or item list
 * and save an update on the store's own dispatcher. Which methods work depends on which
 * constructor filled the slots.
 */
package app.dispatch2

import analytics.DemographicQuestion
import analytics3.LoadSuspendLambda
import androidx.datastore.core.DataStore
import api.SegmentPayload
import api.StatEntry
import app.model.AgeFormatter
import app.repository.LongevityPlanService
import app.sync2.SyncStore
import app.sync2.saveMap
import documents.ReplaceDocumentsTask
import flows.MappedFlow
import invitations.ApplyResponseTask
import invitations.InvitationResponse
import java.io.IOException
import java.io.Serializable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.Selection
import model.Stat
import network.StatsService
import remote.RefreshTask
import repository.ItemsRepository
import repository.SelectionReader
import selection.SaveSelectionTask
import selection.SelectionStore
import stats.ParseSegmentsTask
import timber.log.Timber

/**
 * R8's merge of several app holders (an analytics event, a DataStore with its mapped flows, the
 * plan and selection repositories); its copies of library internals are in DataHolderLibraryRoles.kt.
 */
class DataHolder : LoadSuspendLambda {

    /**
     * Its type depends on the constructor used: the event's property map, a mapped flow, a
     * dispatcher, or a repository, service or reader. A method called on a holder built for
     * another role fails with ClassCastException at its cast.
     */
    @JvmField
    var secondary: Any? = null

    @JvmField
    var primary: Any? = null

    constructor(first: Any?, second: Any?) {
        primary = first
        secondary = second
    }

    constructor(dataStore: DataStore<*>, kind: Int) {
        when (kind) {
            // Only kind 16 takes this branch, and every other value takes the else branch. Each
            // branch keeps the store in primary and puts in secondary a second mapping that
            // receives a value only when the first mapping's result differs from the one before
            // it.
            16 -> {
                primary = dataStore
                val data = dataStore.data
                val distinct = MappedFlow(data, 20).distinctUntilChanged()
                secondary = MappedFlow(distinct, 21)
            }
            else -> {
                primary = dataStore
                val data = dataStore.data
                val distinct = MappedFlow(data, 15).distinctUntilChanged()
                secondary = MappedFlow(distinct, 16)
            }
        }
    }

    constructor(question: DemographicQuestion, response: String) {
        var answer = response
        listOf(
            Int.MIN_VALUE..19,
            20..29,
            30..39,
            40..49,
            50..59,
            60..Int.MAX_VALUE,
        )
        // Only the age question is bucketed into an age bracket. Its answer must
        // parse as an Int, or toInt throws.
        when (question) {
            DemographicQuestion.Age -> {
                answer = AgeFormatter.format(answer.toInt())
            }
            else -> {}
        }
        // The event name and this two-entry map are what eventName and getProperties return. For a
        // non-age question the response is passed through unchanged.
        primary = "demographic_response"
        secondary =
            mapOf(
                "type" to question.type,
                "response" to answer,
            )
    }

    constructor()

    // Refreshes the remote source until the local item list is no longer empty.
    suspend fun refreshUntilAvailable() {
        // Each pass refreshes on the remote source's dispatcher, then checks the first emitted
        // item list. An empty list waits 1.5 seconds and repeats, so the call returns only after a
        // refresh yields items.
        while (true) {
            val remote = (primary as ItemsRepository).remote
            withContext(remote.dispatcher, RefreshTask(remote, null))
            val items = (secondary as ItemsRepository).remote.items.first() as List<*>
            val empty = items.isEmpty()
            if (empty) {
                delay(1.5.seconds)
            }
            if (!empty) {
                return
            }
        }
    }

    suspend fun updateHealthDocuments(list: List<*>) {
        // Only IOException is caught and logged at error priority 6; any other exception from the
        // cast or the transform reaches the caller.
        try {
            @Suppress("UNCHECKED_CAST")
            val store = primary as DataStore<Any?>
            store.updateData(ReplaceDocumentsTask(list, null))
        } catch (e: IOException) {
            Timber.log(6, e, "Failed to update health documents")
        }
    }

    suspend fun updateInvitationResponse(response: InvitationResponse) {
        try {
            @Suppress("UNCHECKED_CAST")
            val store = primary as DataStore<Any?>
            store.updateData(ApplyResponseTask(response, null))
        } catch (e: IOException) {
            Timber.log(6, e, "Failed to update invitation response")
        }
    }

    /**
     * Returns only the response body, and the response status is not checked here.
     */
    suspend fun fetchRawStats(i1: Int): Any? {
        val response = (primary as StatsService).fetchStats(i1)
        return response.body()
    }

    suspend fun fetchSegments(query: Map<*, *>): List<*> {
        val payload = (primary as StatsService).fetchSegments(query) as SegmentPayload
        // The fetch runs in the caller's context; only parsing the payload moves to this
        // dispatcher.
        val dispatcher = secondary as CoroutineDispatcher
        return withContext(dispatcher, ParseSegmentsTask(payload, null)) as List<*>
    }

    /**
     * This works only for holders built by the demographic constructor, where primary holds the
     * event name.
     */
    override val eventName: String
        get() = primary as String

    @Suppress("UNCHECKED_CAST")
    override fun getProperties(): Map<String, Any?> {
        return secondary as Map<String, Any?>
    }

    suspend fun fetchMetadata(): Any? {
        val response = (primary as StatsService).fetchMetadata()
        return response.body()
    }

    suspend fun fetchSerializableItems(i1: Int): Serializable {
        @Suppress("UNCHECKED_CAST")
        val entries = (primary as StatsService).fetchItems(i1) as Iterable<StatEntry>
        // Presizes the list to the entry count when it is known, and to 10 otherwise. Three
        // entries give capacity 3, and each becomes one Stat in the same order.
        val list = ArrayList<Stat>(if (entries is Collection<*>) entries.size else 10)
        for (entry in entries) {
            list.add(Stat(entry.score, entry.count, entry.label))
        }
        return list
    }

    suspend fun addUserId(i1: Int) {
        val selection = (secondary as SelectionReader).store.preferences.selection.first() as Selection
        // Copying into a set makes re-adding an existing id a no-op: ids {1, 2} plus 2 gives {1,
        // 2}, which is saved unchanged.
        val ids = selection.ids.toMutableSet()
        ids.add(i1)
        val updatedIds = ids.toSet()
        val store = primary as SelectionStore
        withContext(store.dispatcher, SaveSelectionTask(store, updatedIds, null))
    }
    /**
     * The checklist's plan role (PlanDetailViewModel, as the DI fills the slots: the plan store
     * and its service): adds or removes the action [actionId] of the category [categoryName],
     * the server first ({added}), then the stored plan, as BitmapStore.setCompleted does.
     */
    suspend fun setPlanned(actionId: Int, categoryName: String, planned: Boolean) {
        val store = primary as SyncStore
        // The stored write on the store's dispatcher comes before the service call. If it throws,
        // updatePlanItem is not reached.
        withContext(store.dispatcher, store.saveMap(actionId, mapOf("added" to planned)))
        (secondary as LongevityPlanService).updatePlanItem(actionId, categoryName, planned)
    }
}
