package app.mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.branch.session.SessionStore;

import java.util.ArrayList;

/**
 * Continuation state for a suspended storeEntries call, holding the items list and source store
 * across suspension.
 */
public final class ListContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int state;
    public final SessionStore repository;
    public SessionStore source;

    public ListContinuation(SessionStore repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells storeEntries this is a resume, not a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.repository.storeEntries(null, this);
    }
}
