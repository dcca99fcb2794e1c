package app.checklist.ui

import androidx.lifecycle.viewModelScope
import app.chat.screen.ChatViewModel
import app.chat.screen.CollectFlowContinuation
import app.chat.screen.RefreshContinuation
import app.chat.screen.ResetJobCallback
import app.chat.screen.SendMessageContinuation
import app.profile.DispatchingLambda
import app.conversion.ConversionStatusCoroutine
import app.conversion.ConversionViewModel
import app.conversion.ResendCodeCoroutine
import app.guide.ui.RecommendationViewModel
import app.guide.ui.TrackEventContinuation
import app.paywall2.CollectorLauncher
import app.paywall2.MainLauncher
import app.paywall2.PaywallViewModel
import app.paywall2.ProductViewModel
import app.paywall2.RefreshLauncher
import app.paywall2.SummaryViewModel
import app.progress.ProgressCoroutine
import app.progress.ProgressCoroutine2
import app.progress.ProgressRepository
import app.progress.ProgressViewModel
import app.review.ReviewViewModel
import app.review.ScreenStartCoroutine
import app.viewmodel.MainViewModel
import app.viewmodel.StartupTask
import app.viewmodel.VersionCheckTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import survey2.PageLoadController
import survey2.PageLoader
import survey2.PageTimeoutUpdater
import survey2.ScreenRefresher
import survey2.SurveyViewModel
import kotlin.jvm.functions.Function0

/**
 * Bound view-model action; [kind] selects which action runs on [receiver].
 */
class MultiCaseAction(
    val kind: Int,
    val receiver: Any
) : Function0<Unit> {

    /**
     * Dispatches on kind; every branch casts receiver to one fixed type, so a mismatched pair of
     * kind and receiver throws ClassCastException when invoked, not when built.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = receiver as PlanDetailViewModel
                // Single-flight guard: while loadJob is non-null a second call launches nothing.
                // Nothing in this branch clears it, so a later reload needs loadJob reset
                // elsewhere.
                if (vm.loadJob != null) return
                vm.loadJob = vm.viewModelScope.launch(block = PlanDetailLoadCoroutine(vm))
            }
            1 -> {
                val vm = receiver as RecommendationViewModel
                vm.viewModelScope.launch(block = TrackEventContinuation(vm))
            }
            2 -> {
                val vm = receiver as ReviewViewModel
                // update retries the lambda under contention, so the copy must stay free of side
                // effects.
                vm.uiStateFlow.update {
                    it.copy(errorMessage = null)
                }
            }
            3 -> {
                val vm = receiver as ReviewViewModel
                vm.uiStateFlow.update {
                    it.copy(showEverythingSet = false)
                }
            }
            4 -> {
                val vm = receiver as ReviewViewModel
                // Same single-flight rule, keyed on uiStateReadOnly holding the launched job.
                if (vm.uiStateReadOnly != null) return
                vm.uiStateReadOnly = vm.viewModelScope.launch(block = ScreenStartCoroutine(vm))
            }
            5 -> {
                val vm = receiver as MainViewModel
                vm.viewModelScope.launch(block = StartupTask(vm))
            }
            6 -> {
                val vm = receiver as MainViewModel
                vm.uiState.update { it.copy(isSplashIntroComplete = true) }
            }
            7 -> {
                val vm = receiver as MainViewModel
                // A second call is ignored while scope holds the version-check job.
                if (vm.scope != null) return
                vm.scope = vm.viewModelScope.launch(block = VersionCheckTask(vm))
            }
            8 -> {
                val vm = receiver as SurveyViewModel
                if (vm.loadJob != null) return
                vm.loadJob = vm.viewModelScope.launch(block = ScreenRefresher(vm))
            }
            9 -> {
                val vm = receiver as SurveyViewModel
                vm.viewModelScope.launch(block = PageTimeoutUpdater(vm))
            }
            10 -> {
                val vm = receiver as SurveyViewModel
                vm.viewModelScope.launch(block = PageLoadController(vm))
            }
            11 -> {
                val vm = receiver as SurveyViewModel
                vm.viewModelScope.launch(block = PageLoader(vm))
            }
            12 -> {
                val vm = receiver as ConversionViewModel
                if (vm.scope != null) return
                // Runs in vm.actions added to viewModelScope's context; the job is stored before
                // the completion handler is attached, so the guard already sees it.
                val job = vm.viewModelScope.launch(vm.actions, block = ConversionStatusCoroutine(vm))
                vm.scope = job
                // The handler runs on completion, cancellation or failure alike, with the cause as
                // its argument.
                job.invokeOnCompletion(DispatchingLambda(vm, 13))
            }
            13 -> {
                val vm = receiver as ConversionViewModel
                vm.viewModelScope.launch(block = ResendCodeCoroutine(vm))
            }
            14 -> {
                val vm = receiver as ChatViewModel
                vm.viewModelScope.launch(block = CollectFlowContinuation(vm))
            }
            15 -> {
                val vm = receiver as ChatViewModel
                vm.viewModelScope.launch(block = RefreshContinuation(vm))
            }
            16 -> {
                val vm = receiver as ChatViewModel
                if (vm.responseJob != null) return
                val job = vm.viewModelScope.launch(block = SendMessageContinuation(vm))
                vm.responseJob = job
                // The handler is attached after responseJob is assigned, so a quick finish still
                // sees the stored job.
                job.invokeOnCompletion(ResetJobCallback(vm, 0))
            }
            17 -> {
                val vm = receiver as ProgressViewModel
                if (vm.progressJob != null) return
                val job = vm.viewModelScope.launch(vm.progressContext, block = ProgressCoroutine(vm))
                vm.progressJob = job
                // Launched with progressContext; the completion handler is added only after
                // progressJob is set.
                job.invokeOnCompletion(DispatchingLambda(vm, 14))
            }
            18 -> {
                val vm = receiver as ProgressRepository
                if (vm.loadJob != null) return
                vm.loadJob = vm.viewModelScope.launch(block = ProgressCoroutine2(vm))
            }
            19 -> {
                val vm = receiver as PaywallViewModel
                if (vm.purchaseJob != null) return
                vm.purchaseJob = vm.viewModelScope.launch(block = CollectorLauncher(vm))
            }
            20 -> {
                val vm = receiver as PaywallViewModel
                vm.uiStateFlow.update {
                    it.copy(error = null)
                }
            }
            21 -> {
                val vm = receiver as PaywallViewModel
                // Registers a listener under the "unlock_results" key each time this runs;
                // repeated calls register repeatedly.
                vm.purchaseManager.addListener(
                    "unlock_results",
                    null,
                    UiActionLambda(vm, 5),
                )
            }
            22 -> {
                val vm = receiver as ProductViewModel
                if (vm.loadJob != null) return
                vm.loadJob = vm.viewModelScope.launch(block = RefreshLauncher(vm))
            }
            23 -> {
                val vm = receiver as ProductViewModel
                vm.uiStateFlow.update {
                    it.copy(errorMessage = null)
                }
            }
            24 -> {
                val vm = receiver as ProductViewModel
                // Step index is decremented without a lower bound; at 0 it becomes -1.
                vm.uiStateFlow.update { current ->
                    current.copy(currentStepIndex = current.currentStepIndex - 1)
                }
            }
            25 -> {
                val vm = receiver as ProductViewModel
                vm.incrementRetryCount()
            }
            26 -> {
                val vm = receiver as ProductViewModel
                vm.paywallHelper.addListener(
                    "unlock_results",
                    null,
                    UiActionLambda(vm, 6),
                )
            }
            27 -> {
                val vm = receiver as ProductViewModel
                vm.incrementRetryCount()
            }
            28 -> {
                val vm = receiver as SummaryViewModel
                if (vm.loadJob != null) return
                // Ignored while loadJob holds a running or unreleased job.
                vm.loadJob = vm.viewModelScope.launch(block = MainLauncher(vm))
            }
            else -> {
                // Every kind not matched above, 29 included, lands here and expects a
                // SummaryViewModel.
                val vm = receiver as SummaryViewModel
                vm.uiStateFlow.update {
                    it.copy(error = null, isLoading = true)
                }
            }
        }
    }
}
