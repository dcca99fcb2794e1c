package app.paywall2;

import app.categories.CategoryNames;

import app.longevity.SummaryLongevityPlanUiState;

import app.model.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes values from upstream flows into the SummaryViewModel ui state; mode picks how the value
 * is read.
 */
public final class SettingsCollector implements FlowCollector {
  public final int mode;
  public final SummaryViewModel viewModel;

  public SettingsCollector(SummaryViewModel viewModel, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  // Each branch retries until its state update is applied atomically.
  @Override
  public final Object emit(Object value, Continuation continuation) {
    // Mode 0 expects CategoryNames; every other mode expects a User.
    switch (this.mode) {
      case 0: {
        CategoryNames names = (CategoryNames) value;
        MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        // Retries on concurrent change; mask 11 keeps everything except the category names.
        while (!uiState.compareAndSet(current = uiState.getValue(),
            SummaryLongevityPlanUiState.copy$default((SummaryLongevityPlanUiState) current, false, names, null, 11))) {}
        return Unit.INSTANCE;
      }
      default: {
        User user = (User) value;
        MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        // Retries on concurrent change; mask 13 changes only the access flag.
        while (!uiState.compareAndSet(current = uiState.getValue(),
            SummaryLongevityPlanUiState.copy$default((SummaryLongevityPlanUiState) current, user.hasAccess, null, null, 13))) {}
        return Unit.INSTANCE;
      }
    }
  }
}
