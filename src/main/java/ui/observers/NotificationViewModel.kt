package ui.observers

import androidx.lifecycle.SavedStateHandle
import app.repository.EvaluationHolder
import app.repository.UserActionService

/** DependencyProvider 9's view model: the evaluation report's ([UiState]) over the DI's roles, its "showBack" argument false when absent. */
class NotificationViewModel(
    val savedStateHandle: SavedStateHandle,
    val reports: EvaluationHolder,
    val reportHolder: EvaluationHolder,
    val statusTracker: UserActionService,
) : UiState(reports.evaluationRepository, statusTracker.userRepository.userFlow, savedStateHandle.get<Boolean>("showBack") ?: false)
