/*
 * Takes values from a flow and writes them into a ProductViewModel's uiState, which holds a
 * LongevityPlanSectionScreenUiState. The mode given at construction decides how a value is read.
 * Mode 0 takes a User and updates only the first name and access flag. Any other mode takes a List
 * and replaces the plan-by-category list with an immutable copy. Each update reads the current
 * value, builds a copy and compareAndSets it, so a write that lands between the read and the swap
 * is not overwritten.
 */
package app.paywall2;

import app.longevity.LongevityPlanSectionScreenUiState;

import app.model.User;

import kotlinx.collections.immutable.ExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ListStateCollector implements FlowCollector {
  /**
   * Compared only against 0; every other value, negatives included, selects the List branch.
   */
  public final int mode;
  public final ProductViewModel viewModel;

  public ListStateCollector(ProductViewModel viewModel, int mode) {
    this.mode = mode;
    this.viewModel = viewModel;
  }

  // Each branch retries until its state update is applied atomically.
  @Override
  public final Object emit(Object value, Continuation continuation) {
    switch (this.mode) {
      case 0: {
        User user = (User) value;
        MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        // Retries until no concurrent writer interfered; only name and access flag
        // change.
        while (!uiState.compareAndSet(current = uiState.getValue(),
            ((LongevityPlanSectionScreenUiState) current).copy(user.getFirstName(), user.getHasAccess(), ((LongevityPlanSectionScreenUiState) current).getLongevityPlanByCategories(), ((LongevityPlanSectionScreenUiState) current).getCurrentCategoryIndex(), ((LongevityPlanSectionScreenUiState) current).getContentUnlocked(), ((LongevityPlanSectionScreenUiState) current).getMonth1SubscriptionPlan(), ((LongevityPlanSectionScreenUiState) current).getLifetimePlan(), ((LongevityPlanSectionScreenUiState) current).getCurrentPlan()))) {}
        // Returns Unit without suspending, so upstream emission never waits on this collector.
        return Unit.INSTANCE;
      }
      default: {
        // A value of any other type fails here with ClassCastException instead of being skipped.
        List list = (List) value;
        MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        // Example: if current holds plan list A and B arrives, the copy carries B as an immutable
        // list and every other field from current; if the swap fails, B is converted again against
        // the newly read state.
        while (!uiState.compareAndSet(current = uiState.getValue(),
            ((LongevityPlanSectionScreenUiState) current).copy(((LongevityPlanSectionScreenUiState) current).getUserFirsName(), ((LongevityPlanSectionScreenUiState) current).getUserPremium(), ExtensionsKt.toImmutableList((Iterable) list), ((LongevityPlanSectionScreenUiState) current).getCurrentCategoryIndex(), ((LongevityPlanSectionScreenUiState) current).getContentUnlocked(), ((LongevityPlanSectionScreenUiState) current).getMonth1SubscriptionPlan(), ((LongevityPlanSectionScreenUiState) current).getLifetimePlan(), ((LongevityPlanSectionScreenUiState) current).getCurrentPlan()))) {}
        return Unit.INSTANCE;
      }
    }
  }
}
