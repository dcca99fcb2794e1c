/*
 * Drives the evaluation section screen. sectionState holds the screen's state, and start hands
 * this view model to ScreenActionReference 29. The three job classes below are coroutine bodies:
 * two collect the user and the evaluations into SettingsCollector, tagged 0 and 1, and one
 * refreshes the evaluations and logs a failure. onContinue moves on one section at a time.
 */
package ui.observers

import app.longevity.ScreenActionReference
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.DataHolder
import app.paywall.PaywallHelper
import app.repository.EvaluationHolder
import app.repository.UserActionService
import evaluation.EvaluationSectionScreenUiState
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The evaluation section's view model (DependencyProvider 10): the evaluation by categories
 * ([reportTrigger]'s repository, the server's `evaluation`) and the user's name and access
 * ([statusTracker]'s user) in [sectionState]; one section at a time, on with [onContinue].
 */
class ReminderViewModel(
    val reports: DataHolder,
    val reportTrigger: EvaluationHolder,
    val statusTracker: UserActionService,
    val paywallHelper: PaywallHelper,
) : ViewModel() {
    /**
     * Begins with index 0 and every other field blank, false, empty or null until the collectors
     * fill them in. Writers change it only through update or new values.
     */
    @JvmField
    val sectionState = MutableStateFlow(EvaluationSectionScreenUiState("", false, persistentListOf(), 0, null))

    // The names the out hubs read it by: EvaluationActionFunction's `state`, UiActionLambda's `uiState`.
    val state get() = sectionState
    /**
     * state and uiState return the same mutable flow, so a write through either one is seen by
     * every reader.
     */
    val uiState get() = sectionState

    /** EvaluationActionFunction's name for the paywall. */
    val paywallLauncher get() = paywallHelper

    /** The section's loads (StartWorkers), started once. */
    var workerJob: Job? = null

    /**
     * start does no work of its own. It builds ScreenActionReference 29 with this view model and
     * invokes it at once.
     */
    fun start() {
        ScreenActionReference(29, this)()
    }

    /** On to the next section; false on the last, where the section is done. */
    fun onContinue(): Boolean {
        // The index moves only while nextEvaluation is not null. When it is null the state is left
        // untouched and the caller gets false.
        if (sectionState.value.nextEvaluation == null) return false
        // update applies the copy against the latest value, so two quick calls each add one: 0
        // becomes 1, then 2.
        sectionState.update { it.copy(currentEvaluationIndex = it.currentEvaluationIndex + 1) }
        return true
    }
}

/** Collects the user (name, access) into the section's state. */
class ScheduleReminderJob(private val owner: ReminderViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * collect returns only when the user flow completes, so the job keeps writing user updates for
     * as long as the flow emits. Tag 0 tells SettingsCollector that these values are users.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.statusTracker.userRepository.userFlow.collect(SettingsCollector(owner, 0))
}

/** Collects the evaluation by categories into the section's state. */
class ScheduleSyncJob(private val owner: ReminderViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * This is the same pattern as the user job, with tag 1 so that SettingsCollector treats each
     * value as the evaluations.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.reportTrigger.evaluationRepository.evaluations.collect(SettingsCollector(owner, 1))
}

/** Fetches the evaluation by categories (a failed fetch is logged). */
class ScheduleCleanupJob(private val owner: ReminderViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed refresh is logged and not thrown again, so the collecting jobs keep running
        // with whatever the repository last emitted.
        runCatching { owner.reportTrigger.evaluationRepository.refreshEvaluations() }.onFailure { Timber.e(it, "Failed to fetch the evaluation.") }
    }
}
