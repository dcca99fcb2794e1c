/*
 * Writes flow values into a PaywallViewModel's uiState, which holds a
 * LandingLongevityPlanScreenUiState. Mode 0 takes a User and copies its first name and access
 * flag. Any other mode takes a List of Category, maps it to the category names and stores them as
 * an immutable list. Both paths retry a compareAndSet loop that rebuilds the state from the latest
 * value on each attempt, so a write made between the read and the swap is not overwritten. All
 * other fields carry over from the current state.
 */
package app.paywall2;

import app.longevity.LandingLongevityPlanScreenUiState;

import app.model.Category;
import app.model.User;

import kotlinx.collections.immutable.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCollector implements FlowCollector {
  /**
   * Only 0 is special; every other value selects the category-list branch.
   */
  public final int mode;
  public final PaywallViewModel viewModel;

  public StateUpdateCollector(PaywallViewModel viewModel, int mode) {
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
        // compareAndSet fails when another writer changed the state between read and write, so the
        // copy is rebuilt from the fresh value and retried. Only name and access flag change.
        while (!uiState.compareAndSet(current = uiState.getValue(),
            ((LandingLongevityPlanScreenUiState) current).copy(user.getFirstName(), user.getHasAccess(), ((LandingLongevityPlanScreenUiState) current).getYearsLonger(), ((LandingLongevityPlanScreenUiState) current).getCategoryNames(), ((LandingLongevityPlanScreenUiState) current).getContentUnlocked(), ((LandingLongevityPlanScreenUiState) current).getMonth1SubscriptionPlan(), ((LandingLongevityPlanScreenUiState) current).getLifetimePlan(), ((LandingLongevityPlanScreenUiState) current).getCurrentPlan()))) {}
        return Unit.INSTANCE;
      }
      default: {
        List list = (List) value;
        MutableStateFlow uiState = this.viewModel.uiState;
        Object current;
        LandingLongevityPlanScreenUiState state;
        ArrayList names;
        // The names are rebuilt inside the loop, so each retry maps the categories again even
        // though the result depends only on list and not on current.
        do {
          current = uiState.getValue();
          state = (LandingLongevityPlanScreenUiState) current;
          Iterable categories = (Iterable) list;
          // Initial capacity is the list size for a Collection, otherwise 10; for example, three
          // categories give a capacity of 3.
          names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
          // Every element must be a Category, or the cast fails with ClassCastException. An empty
          // list yields empty names, which clears the stored names.
          for (Category category : (Iterable<Category>) categories) {
            names.add(category.getName());
          }
        } while (!uiState.compareAndSet(current,
            state.copy(state.getFirstName(), state.getUserPremium(), state.getYearsLonger(), ExtensionsKt.toImmutableList(names), state.getContentUnlocked(), state.getMonth1SubscriptionPlan(), state.getLifetimePlan(), state.getCurrentPlan())));
        return Unit.INSTANCE;
      }
    }
  }
}
