/*
 * Backs the evaluation report screen. state starts out loading with the showBack flag, and start
 * launches StartObservers in viewModelScope. The three job classes collect the report card rows
 * and the user into state through ItemsCollector, and fetch the report card, clearing loading
 * afterwards. Screens read the read-only uiState.
 */
package ui.observers

import app.evaluation.EvaluationRepository
import app.model.User
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evaluation.EvaluationReportScreenUiState
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The evaluation report's view model: the report card's rows ([repository]) and the user's name
 * and access ([users]) in [state]; it loads until the report card is fetched.
 */
open class UiState(val repository: EvaluationRepository, val users: Flow<User>, showBack: Boolean) : ViewModel() {
    /**
     * Starts with the constructor's showBack and the loading flag set. Only
     * ObserveNotificationsJob clears loading.
     */
    @JvmField
    val state = MutableStateFlow(EvaluationReportScreenUiState(showBack, "", false, persistentListOf(), true))

    /**
     * asStateFlow is a read-only view of the same flow, so it always shows the latest value of
     * state.
     */
    val uiState: StateFlow<EvaluationReportScreenUiState> = state.asStateFlow()

    /** The loads' handle when ScreenActionReference 28 starts them (once). */
    var observeJob: kotlinx.coroutines.Job? = null

    @Suppress("UNCHECKED_CAST")
    fun start() {
        // The cast lets the StartObservers object serve as the launch block. Its coroutine is
        // cancelled together with viewModelScope when the view model is cleared.
        viewModelScope.launch(block = StartObservers(this, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Collects the report card's rows into the state. */
class ObserveItemsJob(private val owner: UiState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Tag 0 tells ItemsCollector that each value is the report card's rows. collect returns only
     * when the flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.repository.reportCard.collect(ItemsCollector(owner, 0))
}

/** Collects the user (name, access) into the state. */
class ObserveSettingsJob(private val owner: UiState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Tag 1 tells ItemsCollector that each value is the user.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.users.collect(ItemsCollector(owner, 1))
}

/** Fetches the report card; loading ends either way (a failed fetch is logged). */
class ObserveNotificationsJob(private val owner: UiState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { owner.repository.refreshReportCard() }.onFailure { Timber.e(it, "Failed to fetch the report card.") }
        // The fetched rows reach the state through ObserveItemsJob's collector, not through this
        // call's result. This step only ends the loading.
        owner.state.update { it.copy(loading = false) }
    }
}
