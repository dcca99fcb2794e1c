/*
 * Keeps the progress of one suspended ResponseMapper.emit call: resuming records the value in
 * result, then calls emit again passing this object.
 */
package app.continuation;

import app.analytics.ResponseMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ResponseMapper owner;
    public int label;
    public Object result;

    public EmitContinuation(ResponseMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the owner to resume with this continuation
        label |= Integer.MIN_VALUE;
        // A null first argument goes to emit on every resumption, and emit's return value is
        // passed back unchanged.
        return owner.emit(null, this);
    }
}
