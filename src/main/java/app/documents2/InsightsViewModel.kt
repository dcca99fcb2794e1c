package app.documents2

import app.longevity.ScreenActionReference
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.SurveyResponsesScreenUiState
import app.model.InsightCategory
import app.repository.CalneTecHolder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The health profile, written from its callers (the documents2 actions, the DI's three
 * CalneTecHolder roles, the update screen's callbacks): the insights by category, the user's
 * changes to them, and the update that sends the changed ones.
 */
class InsightsViewModel(
    val insightRepository: CalneTecHolder,
    val insightRefresher: CalneTecHolder,
    val insightUpdater: CalneTecHolder,
) : ViewModel() {
    val state = MutableStateFlow(SurveyResponsesScreenUiState(persistentListOf(), false, null))
    /** The state under the name the screen and the hubs read (they also update it). */
    val stateFlow: MutableStateFlow<SurveyResponsesScreenUiState> get() = state
    /** The ids of the insights changed since the last update. */
    val insightIds = mutableSetOf<String>()
    var loadJob: Job? = null
    var syncJob: Job? = null
    /** syncJob under DispatchingLambda 21's name. */
    var job: Job? get() = syncJob; set(value) { syncJob = value }

    fun loadInsights() {
        ScreenActionReference(16, this)()
    }

    /** Sends the changed insights, then reloads; once done the state says the profile was updated. */
    fun updateHealthProfile() {
        if (syncJob == null) {
            syncJob = viewModelScope.launch { InsightsSyncAction(this@InsightsViewModel)(this) }
            syncJob!!.invokeOnCompletion {
                syncJob = null
                insightIds.clear()
                state.update { it.copy(loadingUpdateHealthProfile = false, healthProfileUpdated = Unit) }
            }
        }
    }

    fun onSurveyResponseTextChange(categoryId: String, insightId: String, text: String) = change(categoryId, insightId, text)

    fun onMultipleChoiceResponseClick(categoryId: String, insightId: String, response: String) = change(categoryId, insightId, response)

    private fun change(categoryId: String, insightId: String, value: String) {
        insightIds += insightId
        state.update { s ->
            s.copy(insightsByCategories = s.insightsByCategories.map { category ->
                if (category.categoryId != categoryId) category
                else category.copy(insights = category.insights.map { if (it.insightId == insightId) it.copy(value = value) else it })
            }.toImmutableList())
        }
    }
}

/** The screen's state from the insight categories, in their order. */
fun insightsByCollection(categories: List<InsightCategory>) =
    SurveyResponsesScreenUiState(categories.sortedBy { it.order }.toImmutableList(), false, null)

suspend fun List<Job>.joinAllJobs() = kotlinx.coroutines.joinAll(*toTypedArray())
