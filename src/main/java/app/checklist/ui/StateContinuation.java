/*
 * Continuation for PlanDetailViewModel.updateItem. When resumed, it saves the resumed value in
 * result, sets the sign bit of label, and calls updateItem again with itself, returning what that
 * call returns.
 */
package app.checklist.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes the view model's item update.
 */
public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * text and source are public and not written here; only label and result are set by this
     * class.
     */
    public String text;
    public final PlanDetailViewModel owner;
    public PlanDetailViewModel source;

    public StateContinuation(PlanDetailViewModel planDetailViewModel, Continuation continuation) {
        super(continuation);
        this.owner = planDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlanDetailViewModel.updateItem(this.owner, 0, false, null, this);
    }
}
