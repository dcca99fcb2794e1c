package app.mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.branch.session.SessionStore;

/**
 * Continuation state for a suspended loadEntries call on the store.
 */
public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SessionStore repository;

    public RepositoryContinuation(SessionStore repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as resumed, so loadEntries continues from its saved
        // state instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadEntries(this);
    }
}
