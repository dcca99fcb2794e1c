/*
 * Applies flow values to the owner's sectionState: when kind is 0 each User sets the name and
 * access fields, otherwise each list replaces the sections. Each update retries compare-and-set
 * until it swaps against the value it read, and copy keeps any field whose mask bit is set, always
 * keeping the current index and the unlocked flag.
 */
package ui.observers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import app.model.User;

import evaluation.EvaluationSectionScreenUiState;

public final class SettingsCollector implements FlowCollector<Object> {

    // 0 collects users, any other value collects item lists.
    public final int kind;

    public final ReminderViewModel owner;

    public SettingsCollector(ReminderViewModel reminderViewModel, int i) {
        this.kind = i;
        this.owner = reminderViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                User user = (User) obj;
                MutableStateFlow<EvaluationSectionScreenUiState> stateFlow = this.owner.sectionState;
                Object current;
                // Mask 28 has bits 1 and 2 clear and bit 4 set, so the name and access come from
                // the user and the sections are kept.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet((EvaluationSectionScreenUiState) current, copy((EvaluationSectionScreenUiState) current, user.getFirstName(), user.getHasAccess(), null, 28)));
                return Unit.INSTANCE;
            }
            default: {
                List items = (List) obj;
                MutableStateFlow<EvaluationSectionScreenUiState> stateFlow = this.owner.sectionState;
                Object current;
                // Mask 27 clears only bit 4 of the three, so only the sections change; these bit
                // values differ from the ones ItemsCollector's copy uses.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet((EvaluationSectionScreenUiState) current, copy((EvaluationSectionScreenUiState) current, null, false, ExtensionsKt.toImmutableList(items), 27)));
                return Unit.INSTANCE;
            }
        }
    }

    // The state's copy with the fields whose bit is clear in mask replaced: 1 the name, 2 the access, 4 the sections.
    private static EvaluationSectionScreenUiState copy(EvaluationSectionScreenUiState s, String name, boolean premium, kotlinx.collections.immutable.ImmutableList sections, int mask) {
        return s.copy((mask & 1) == 0 ? name : s.getUserFirsName(), (mask & 2) == 0 ? premium : s.getUserPremium(), (mask & 4) == 0 ? sections : s.getEvaluationByCategories(), s.getCurrentEvaluationIndex(), s.getContentUnlocked());
    }
}
