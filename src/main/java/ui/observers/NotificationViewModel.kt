package ui.observers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.EvaluationHolder
import app.repository.UserActionService

/** A view model the DI builds (DependencyProvider 9) that no screen in the build shows: its roles as the DI passes them. */
class NotificationViewModel(
    val savedStateHandle: SavedStateHandle,
    val reports: EvaluationHolder,
    val reportHolder: EvaluationHolder,
    val statusTracker: UserActionService,
) : ViewModel()
