/*
 * Continuation for the owner's u. When resumed, it keeps the resumed value in result, sets the
 * sign bit of label, and calls u with itself, returning u's result.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes the owner's suspending call.
 */
public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final f4.b_2 owner;
    /**
     * source is public and is not set by this class.
     */
    public f4.b_2 source;

    public ResultContinuation(f4.b_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.u(this);
    }
}
