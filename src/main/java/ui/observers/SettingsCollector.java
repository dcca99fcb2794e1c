package ui.observers;

import De.u0_2;

import Yd.A_2;

import java.util.List;

import app.model.User;

import evaluation.EvaluationSectionScreenUiState;

public final class SettingsCollector implements De.j_2 {

    // 0 collects users, any other value collects item lists.
    public final int kind;

    public final ReminderViewModel owner;

    public SettingsCollector(ReminderViewModel reminderViewModel, int i) {
        this.kind = i;
        this.owner = reminderViewModel;
    }

    @Override
    public final Object emit(Object obj, de.e_2 continuation) {
        switch (this.kind) {
            case 0: {
                User user = (User) obj;
                u0_2 stateFlow = this.owner.sectionState;
                Object current;
                // Compare-and-set loop: on a lost race the copy is rebuilt from the newer state,
                // so concurrent updates are kept.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current, EvaluationSectionScreenUiState.copy((EvaluationSectionScreenUiState) current, user.firstName, user.hasAccess, (List) null, 0, (String) null, 28)));
                return A_2.a;
            }
            default: {
                List items = (List) obj;
                u0_2 stateFlow = this.owner.sectionState;
                Object current;
                do {
                    // Same retry loop; this branch replaces only the items and leaves the user
                    // fields as they were.
                    current = stateFlow.getValue();
                } while (!stateFlow.i(current, EvaluationSectionScreenUiState.copy((EvaluationSectionScreenUiState) current, (String) null, false, ef.c_2.X(items), 0, (String) null, 27)));
                return A_2.a;
            }
        }
    }
}
