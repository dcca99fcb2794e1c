package ui.observers;

import De.u0_2;

import Yd.A_2;

import java.util.List;

import app.model.User;

import evaluation.EvaluationReportScreenUiState;

public final class ItemsCollector implements De.j_2 {

    // 0 collects item lists, any other value collects users.
    public final int kind;

    public final UiState owner;

    public ItemsCollector(UiState viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    @Override
    public final Object emit(Object obj, de.e_2 continuation) {
        switch (this.kind) {
            case 0: {
                List items = (List) obj;
                u0_2 stateFlow = this.owner.state;
                Object current;
                // Compare-and-set loop: if another writer changed the state between read and set,
                // the copy is rebuilt from the fresh value, so no concurrent update is lost.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current, EvaluationReportScreenUiState.copy((EvaluationReportScreenUiState) current, (String) null, false, ef.c_2.X(items), 23)));
                return A_2.a;
            }
            default: {
                User user = (User) obj;
                u0_2 stateFlow = this.owner.state;
                Object current;
                // Same retry loop; this branch replaces only the name and access flag and keeps
                // the items.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current, EvaluationReportScreenUiState.copy((EvaluationReportScreenUiState) current, user.firstName, user.hasAccess, (List) null, 25)));
                return A_2.a;
            }
        }
    }
}
