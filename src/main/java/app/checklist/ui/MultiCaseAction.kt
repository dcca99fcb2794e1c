/*
 * Runs one of many view-model actions chosen by an integer kind, so that one object type can serve
 * as many no-argument callbacks. invoke casts receiver to the view model that kind expects. A
 * mismatched pair fails with ClassCastException, and an unlisted kind throws
 * IllegalArgumentException. Several kinds keep at most one job running by checking a Job field on
 * the view model and returning early while it is non-null, and only then launching and storing a
 * new job. Other kinds launch a coroutine in viewModelScope, rewrite state through
 * StateFlow.update, or call a single view-model method.
 */
package app.checklist.ui

import androidx.lifecycle.viewModelScope
import app.chat.screen.ChatViewModel
import app.chat.screen.CollectFlowContinuation
import app.chat.screen.RefreshContinuation
import app.chat.screen.ResetJobCallback
import app.chat.screen.SendMessageContinuation
import app.profile.DispatchingLambda
import app.profile.invokeOnCompletion
import app.conversion.ConversionStatusCoroutine
import app.conversion.ConversionViewModel
import app.conversion.ResendCodeCoroutine
import app.guide.ui.RecommendationViewModel
import app.guide.ui.TrackEventContinuation
import app.paywall2.MainLauncher
import app.paywall2.PaywallViewModel
import app.paywall2.ProductViewModel
import app.paywall2.SummaryViewModel
import app.review.ReviewViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.StartupTask
import app.viewmodel.VersionCheckTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound view-model action; [kind] selects which action runs on [receiver].
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseAction(
    val kind: Int,
    val receiver: Any
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = receiver as PlanDetailViewModel
                // A non-null loadJob means a load was already started, so a repeat call starts no
                // second coroutine.
                if (vm.loadJob != null) return
                // LaunchSuspendLambda is passed through an unchecked cast to the launch block
                // type, covered by the class-level suppression.
                vm.loadJob = vm.viewModelScope.launch(block = LaunchSuspendLambda(vm, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val vm = receiver as RecommendationViewModel
                vm.viewModelScope.launch(block = TrackEventContinuation(vm))
            }
            2 -> {
                val vm = receiver as ReviewViewModel
                // update retries its lambda until compare-and-set succeeds, so the lambda can run
                // more than once and must have no side effects. Only invitationWithImageUri
                // changes.
                vm.uiStateFlow.update {
                    it.copy(invitationWithImageUri = null)
                }
            }
            3 -> {
                val vm = receiver as ReviewViewModel
                vm.uiStateFlow.update {
                    it.copy(talmeRenVideoUri = null)
                }
            }
            5 -> {
                val vm = receiver as MainViewModel
                vm.viewModelScope.launch(block = StartupTask(vm))
            }
            6 -> {
                val vm = receiver as MainViewModel
                vm.uiState.update { it.copy(initialAnimationFinished = Unit) }
            }
            7 -> {
                val vm = receiver as MainViewModel
                if (vm.scope != null) return
                vm.scope = vm.viewModelScope.launch(block = VersionCheckTask(vm))
            }
            12 -> {
                val vm = receiver as ConversionViewModel
                if (vm.scope != null) return
                // Launched with vm.actions added to the coroutine context. The job goes into scope
                // before DispatchingLambda(vm, 13) is attached through the imported
                // invokeOnCompletion.
                val job = vm.viewModelScope.launch(vm.actions, block = ConversionStatusCoroutine(vm))
                vm.scope = job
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
                // Same single-job pattern as kind 12. responseJob blocks repeat sends while it is
                // set, and ResetJobCallback(vm, 0) is attached to the new job.
                val job = vm.viewModelScope.launch(block = SendMessageContinuation(vm))
                vm.responseJob = job
                job.invokeOnCompletion(ResetJobCallback(vm, 0))
            }
            20 -> {
                val vm = receiver as PaywallViewModel
                vm.uiState.update {
                    it.copy(contentUnlocked = null)
                }
            }
            21 -> {
                val vm = receiver as PaywallViewModel
                // Calls present with the string "unlock_results", a null second argument and
                // UiActionLambda(vm, 5) as the third. Kind 26 differs only in using 6 on
                // ProductViewModel.
                vm.paywallHelper.present(
                    "unlock_results",
                    null,
                    UiActionLambda(vm, 5),
                )
            }
            23 -> {
                val vm = receiver as ProductViewModel
                vm.uiState.update {
                    it.copy(contentUnlocked = null)
                }
            }
            24 -> {
                val vm = receiver as ProductViewModel
                // Steps the category index back by one, for example from 3 to 2; no bound is
                // applied here.
                vm.uiState.update { current ->
                    current.copy(currentCategoryIndex = current.currentCategoryIndex - 1)
                }
            }
            25 -> {
                val vm = receiver as ProductViewModel
                vm.incrementQuestionIndex()
            }
            26 -> {
                val vm = receiver as ProductViewModel
                vm.paywallHelper.present(
                    "unlock_results",
                    null,
                    UiActionLambda(vm, 6),
                )
            }
            27 -> {
                val vm = receiver as ProductViewModel
                vm.incrementQuestionIndex()
            }
            28 -> {
                val vm = receiver as SummaryViewModel
                if (vm.loadJob != null) return
                // Same guard as kind 0, applied to SummaryViewModel.loadJob with MainLauncher as
                // the block.
                vm.loadJob = vm.viewModelScope.launch(block = MainLauncher(vm, null) as suspend CoroutineScope.() -> Unit)
            }
            // Kinds 4, 8-11, 17-19, 22 and the else are in MultiCaseActionAppRoles.kt (out): see the README.
            else -> throw IllegalArgumentException("MultiCaseAction kind $kind")
        }
    }
}
