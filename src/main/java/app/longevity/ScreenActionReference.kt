/*
 * Dispatches one of many screen actions by an integer kind, casting the stored receiver to the
 * type that kind expects and acting on it. Most kinds start a view-model coroutine only when the
 * model's matching job field is null, then store the new job there, so repeated calls while it
 * runs do nothing. Some of these also attach a completion handler built from the model. Two kinds
 * update a state flow through a compare-and-set retry loop. The provider kinds return the
 * provider's instance, and every other kind returns Unit.
 */
package app.longevity

import actions.ActionDelegate
import analytics3.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.account2.AccountViewModel
import app.account2.DeleteUserCoroutine
import app.account2.LoadCardsCoroutine
import app.account2.LogOutCoroutine
import app.account2.RefreshAccountCoroutine
import app.account2.ResetFieldAction
import app.account3.EmailViewModel
import app.account3.PhoneUpdater
import app.account3.PhoneViewModel
import app.async.CreateUserFlow
import app.async.CreateUserViewModel
import app.async.GetStartedResetCallback
import app.checklist.ui.UiActionLambda
import app.documents.QuizStatus
import app.documents2.DocumentListViewModel
import app.documents2.DocumentNameLoader
import app.documents2.DocumentSyncAction
import app.documents2.DocumentViewModel
import app.documents2.InsightsLoadAction
import app.documents2.InsightsSyncAction
import app.documents2.InsightsViewModel
import app.documents2.ReloadDocumentsAction
import talmeren.ClearJobCallback
import talmeren.TalmeRenInputViewModel
import talmeren.LoadFeatureLambda
import talmeren.LoadSettingsLambda
import app.paywall2.SummaryViewModel
import app.profile.DispatchingLambda
import app.profile.invokeOnCompletion
import com.fenlerex.returnToEvaluationReport
import di.InstanceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope as viewModelCoroutineScope
import ui.observers.NotificationViewModel
import ui.observers.ReminderViewModel
import ui.observers.StartObservers
import ui.observers.StartWorkers

/**
 * The casts are unchecked at compile time, so a receiver of the wrong type for its kind fails with
 * ClassCastException when invoked.
 */
@Suppress("UNCHECKED_CAST")
internal class ScreenActionReference(
    private val kind: Int,
    private val receiver: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // Buys the fixed product id with no success callback. If the user cancels the flow, a
            // UiActionLambda on the same model runs with code 7.
            0 -> (receiver as SummaryViewModel).mPurchaseManager.purchase(
                productId = "unlock_results",
                onSuccess = null,
                onUserCancelledFlow = UiActionLambda(receiver, 7),
            )
            1 -> (receiver as TalmeRenInputViewModel).launchNavigationJob()
            2 -> (receiver as TalmeRenInputViewModel).run {
                // settingsJob is set before the completion handler is attached, so a second invoke
                // during the load sees a non-null job and launches nothing.
                if (this.settingsJob == null) viewModelCoroutineScope.launch(block = LoadSettingsLambda(this)).also { this.settingsJob = it }.invokeOnCompletion(ClearJobCallback(this, 1))
            }
            3 -> (receiver as TalmeRenInputViewModel).run {
                // Retries until the compare-and-set succeeds, so a write made by another thread
                // between the read and the set is not overwritten. Only readyToNavigate is
                // cleared.
                while (true) {
                    val expect = uiStateFlow.value
                    if (uiState.compareAndSet(
                            expect = expect,
                            update = expect.copy(readyToNavigate = null),
                        )
                    ) break
                }
            }
            4 -> (receiver as TalmeRenInputViewModel).run {
                if (this.featureJob == null) viewModelCoroutineScope.launch(block = LoadFeatureLambda(this)).also { this.featureJob = it }.invokeOnCompletion(ClearJobCallback(this, 0))
            }
            // Four kinds share one action: returning to the evaluation report through the
            // navigation controller.
            5, 6, 7, 8 -> (receiver as NavController).returnToEvaluationReport()
            9, 10 -> (receiver as ActionDelegate).handle()
            11 -> (receiver as CreateUserViewModel).run {
                if (this.createUserJob == null) viewModelScope.launch(block = CreateUserFlow(this)).also { this.createUserJob = it }.invokeOnCompletion(GetStartedResetCallback(this, 0))
            }
            12 -> (receiver as DocumentViewModel).run {
                if (this.loadJob == null) this.loadJob = viewModelScope.launch(block = DocumentNameLoader(this))
            }
            13 -> (receiver as DocumentViewModel).run {
                if (this.syncJob == null) viewModelScope.launch(block = DocumentSyncAction(this)).also { this.syncJob = it }.invokeOnCompletion(DispatchingLambda(this, 19))
            }
            14 -> (receiver as DocumentListViewModel).run {
                if (this.loadJob == null) this.loadJob = viewModelScope.launch(block = ReloadDocumentsAction(this))
            }
            15 -> (receiver as DocumentListViewModel).run {
                while (true) {
                    val expect = stateFlow.value
                    if (stateFlow.compareAndSet(
                            expect = expect,
                            update = expect.copy(uploadFileState = QuizStatus.Initial),
                        )
                    ) break
                }
            }
            16 -> (receiver as InsightsViewModel).run {
                if (this.loadJob == null) this.loadJob = viewModelScope.launch(block = InsightsLoadAction(this))
            }
            17 -> (receiver as InsightsViewModel).run {
                if (this.syncJob == null) viewModelScope.launch(block = InsightsSyncAction(this)).also { this.syncJob = it }.invokeOnCompletion(DispatchingLambda(this, 21))
            }
            18 -> (receiver as AccountViewModel).run {
                // Account kinds 18 to 21 launch on the model's mainDispatcher rather than on the
                // scope's default context.
                if (this.updater == null) viewModelScope.launch(context = this.mainDispatcher, block = DeleteUserCoroutine(this)).also { this.updater = it }.invokeOnCompletion(ResetFieldAction(this, 0))
            }
            19 -> (receiver as AccountViewModel).run {
                // While onboarding is active, opening the account logs ACCOUNT_OPENED and flushes
                // analytics at once, before the refresh starts.
                if (this.onboardingState.active) AnalyticsHelper.ACCOUNT_OPENED.let {
                    this.analytics.log(it)
                    this.analytics.flush()
                }
                if (this.refreshJob == null) this.refreshJob = viewModelScope.launch(context = this.mainDispatcher, block = RefreshAccountCoroutine(this))
            }
            20 -> (receiver as AccountViewModel).run {
                if (this.logOutJob == null) viewModelScope.launch(context = this.mainDispatcher, block = LogOutCoroutine(this)).also { this.logOutJob = it }.invokeOnCompletion(ResetFieldAction(this, 2))
            }
            21 -> (receiver as AccountViewModel).run {
                // skipNextCardsLoad suppresses exactly one load. A call made with the flag set
                // only clears it, and the next call loads the cards.
                if (!this.skipNextCardsLoad) {
                    if (this.sheetState == null) viewModelScope.launch(context = this.mainDispatcher, block = LoadCardsCoroutine(this)).also { this.sheetState = it }.invokeOnCompletion(ResetFieldAction(this, 1))
                } else {
                    this.skipNextCardsLoad = false
                }
            }
            22 -> (receiver as PhoneViewModel).run {
                // Phone updates run on the model's own dispatcher.
                if (this.updateJob == null) viewModelScope.launch(context = this.dispatcher, block = PhoneUpdater(this)).also { this.updateJob = it }.invokeOnCompletion(DispatchingLambda(this, 24))
            }
            // Provider kinds 23 and 25 to 27 are the only ones that return a value other than
            // Unit: whatever the provider's get yields.
            23 -> return (receiver as InstanceProvider<*>).get()
            // Only casts. It has no effect other than throwing ClassCastException for a receiver
            // of another type.
            24 -> receiver as EmailViewModel
            25, 26, 27 -> return (receiver as InstanceProvider<*>).get()
            28 -> (receiver as NotificationViewModel).run {
                if (this.observeJob == null) this.observeJob = viewModelScope.launch(block = StartObservers(this, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> (receiver as ReminderViewModel).run {
                // Reached for every kind not matched above, including any negative kind or any
                // above 28.
                if (this.workerJob == null) this.workerJob = viewModelScope.launch(block = StartWorkers(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        // Every branch that does not return earlier ends here, so callers get Unit for every kind
        // except the provider ones.
        return Unit
    }
}
