/*
 * Runs one action on a receiver, chosen by kind, after casting the receiver to the one type that
 * kind expects. Most kinds launch a coroutine in the receiver's viewModelScope and store the job
 * in a field that the same kind checks first, so repeated invokes start at most one coroutine.
 * Kinds 9 to 11 launch without that check, and kind 17 also adds a completion handler. Every other
 * kind marks the summary state as loading.
 */
package app.checklist.ui

/*
 * MultiCaseAction's kinds 4, 8-11, 17-19, 22 and the else, moved unchanged out of
 * MultiCaseAction.kt (left out of the build; the README's table says what each needs): a review
 * screen's ScreenStartCoroutine (4), the survey's frames (8-11),
 * app.progress's view model, repository and coroutines, which no file holds (17, 18), the paywall
 * launchers CollectorLauncher and RefreshLauncher, out (19, 22), and the summary state's
 * error/isLoading, which it doesn't have (the else). MultiCaseAction throws for these kinds.
 */

import androidx.lifecycle.viewModelScope
import app.profile.DispatchingLambda
import app.paywall2.CollectorLauncher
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
        // Kinds that check a job return at once while their job field is non-null, and nothing in
        // this method clears those fields.
        when (kind) {
            4 -> {
                val vm = receiver as ReviewViewModel
                // Same single-flight rule, keyed on uiStateReadOnly holding the launched job.
                if (vm.uiStateReadOnly != null) return
                vm.uiStateReadOnly = vm.viewModelScope.launch(block = ScreenStartCoroutine(vm))
            }
            8 -> {
                val vm = receiver as SurveyViewModel
                if (vm.loadJob != null) return
                vm.loadJob = vm.viewModelScope.launch(block = ScreenRefresher(vm))
            }
            9 -> {
                val vm = receiver as SurveyViewModel
                // Kinds 9, 10 and 11 have no guard, so each invoke launches another coroutine even
                // while an earlier one is still running.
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
                // ProgressRepository is used like a view model here, through its own
                // viewModelScope and loadJob field.
                vm.loadJob = vm.viewModelScope.launch(block = ProgressCoroutine2(vm))
            }
            19 -> {
                val vm = receiver as PaywallViewModel
                if (vm.purchaseJob != null) return
                vm.purchaseJob = vm.viewModelScope.launch(block = CollectorLauncher(vm))
            }
            22 -> {
                val vm = receiver as ProductViewModel
                if (vm.loadJob != null) return
                vm.loadJob = vm.viewModelScope.launch(block = RefreshLauncher(vm))
            }
            else -> {
                // Every kind not matched above, 29 included, lands here and expects a
                // SummaryViewModel.
                val vm = receiver as SummaryViewModel
                // update repeats the copy until its compare-and-set succeeds, so a concurrent
                // change is not lost; every field other than error and isLoading is kept.
                vm.uiStateFlow.update {
                    it.copy(error = null, isLoading = true)
                }
            }
        }
    }
}
