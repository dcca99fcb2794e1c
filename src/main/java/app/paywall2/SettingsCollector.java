/*
 * Writes flow values into a SummaryViewModel's uiState, which holds a SummaryLongevityPlanUiState.
 * Mode 0 expects an ImmutableList and stores it as the categories. Any other mode expects a User
 * and copies its access flag into the premium field. Both branches retry a compareAndSet until a
 * copy built from the latest value is accepted, and neither one suspends.
 */
package app.paywall2;

import kotlinx.collections.immutable.ImmutableList;

import app.longevity.SummaryLongevityPlanUiState;

import app.model.User;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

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
    switch (this.mode) {
      case 0: {
        // A value of another type fails here with ClassCastException.
        ImmutableList names = (ImmutableList) value;
        MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        // Retries on concurrent change; only the category names change.
        while (!uiState.compareAndSet(current = uiState.getValue(),
            ((SummaryLongevityPlanUiState) current).copy(((SummaryLongevityPlanUiState) current).getUserPremium(), names, ((SummaryLongevityPlanUiState) current).getContentUnlocked()))) {}
        return Unit.INSTANCE;
      }
      // Every mode other than 0, negatives included, lands here and casts the value to User.
      default: {
        User user = (User) value;
        MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        // Retries on concurrent change; only the access flag changes.
        while (!uiState.compareAndSet(current = uiState.getValue(),
            ((SummaryLongevityPlanUiState) current).copy(user.getHasAccess(), ((SummaryLongevityPlanUiState) current).getCategories(), ((SummaryLongevityPlanUiState) current).getContentUnlocked()))) {}
        return Unit.INSTANCE;
      }
    }
  }
}
