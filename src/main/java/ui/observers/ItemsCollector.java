/*
 * Folds values from a flow into the owner's EvaluationReportScreenUiState: depending on kind, each
 * emitted list replaces the rows, or each emitted User replaces the name and access fields. Every
 * update goes through a compare-and-set retry loop on owner.state, and copy builds the new state
 * from the current one, keeping any field whose mask bit is set and always keeping showBackArg and
 * loading.
 */
package ui.observers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import app.model.User;

import evaluation.EvaluationReportScreenUiState;

public final class ItemsCollector implements FlowCollector<Object> {

    // 0 collects item lists, any other value collects users.
    public final int kind;

    public final UiState owner;

    public ItemsCollector(UiState viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List items = (List) obj;
                MutableStateFlow<EvaluationReportScreenUiState> stateFlow = this.owner.state;
                Object current;
                // Retries until no other writer changed the state between the read and the swap,
                // so a concurrent name or access update is not lost; mask 23 has bit 8 clear and
                // bits 2 and 4 set, so only the rows change.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet((EvaluationReportScreenUiState) current, copy((EvaluationReportScreenUiState) current, null, false, ExtensionsKt.toImmutableList(items), 23)));
                return Unit.INSTANCE;
            }
            default: {
                User user = (User) obj;
                MutableStateFlow<EvaluationReportScreenUiState> stateFlow = this.owner.state;
                Object current;
                // Mask 25 clears bits 2 and 4 and sets bit 8, so the name and access come from the
                // user while the rows stay.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet((EvaluationReportScreenUiState) current, copy((EvaluationReportScreenUiState) current, user.getFirstName(), user.getHasAccess(), null, 25)));
                return Unit.INSTANCE;
            }
        }
    }

    // The state's copy with the fields whose bit is clear in mask replaced: 2 the name, 4 the access, 8 the rows.
    private static EvaluationReportScreenUiState copy(EvaluationReportScreenUiState s, String name, boolean premium, kotlinx.collections.immutable.ImmutableList items, int mask) {
        return s.copy(s.getShowBackArg(), (mask & 2) == 0 ? name : s.getUserFirstName(), (mask & 4) == 0 ? premium : s.getUserPremium(), (mask & 8) == 0 ? items : s.getEvaluationByItems(), s.getLoading());
    }
}
