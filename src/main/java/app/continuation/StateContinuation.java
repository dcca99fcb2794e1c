package app.continuation;

import io.branch.session.SessionStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of one suspended storeEntry call on owner; source, result and label survive
 * between resumptions.
 */
public final class StateContinuation extends ContinuationImpl {
    public final SessionStore owner;
    public SessionStore source;
    public Object result;
    public int label;

    public StateContinuation(SessionStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the owner to resume with this continuation
        label |= Integer.MIN_VALUE;
        return owner.storeEntry(null, this);
    }
}
