package ui.observers

import androidx.lifecycle.ViewModel
import app.dispatch2.DataHolder
import app.paywall.PaywallHelper
import app.repository.EvaluationHolder
import app.repository.UserActionService

/** A view model the DI builds (DependencyProvider 10) that no screen in the build shows: its roles as the DI passes them. */
class ReminderViewModel(
    val reports: DataHolder,
    val reportTrigger: EvaluationHolder,
    val statusTracker: UserActionService,
    val paywallHelper: PaywallHelper,
) : ViewModel()
