/*
 * Saves one suspended ResponseMapper.emit call; each resumption stores the new value in result and
 * re-enters emit with this same object.
 */
package app.continuation;

import app.analytics.ResponseMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuation extends ContinuationImpl {
    public final ResponseMapper owner;
    public Object result;
    public int label;

    public CollectEmitContinuation(ResponseMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the owner to resume with this continuation
        label |= Integer.MIN_VALUE;
        // emit's return, a plain value or the suspended marker, goes straight back to the caller.
        return owner.emit(null, this);
    }
}
