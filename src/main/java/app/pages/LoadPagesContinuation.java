/*
 * Continuation for repository.fetchSegments that keeps a saved repository, the resumed value and a
 * state word. On resume it sets the sign bit of state and calls fetchSegments with null and
 * itself.
 */
package app.pages;

import app.dispatch2.DataHolder;

public final class LoadPagesContinuation extends fe.c_2 {
    public Object result;
    public int state;
    public DataHolder savedRepository;
    public final DataHolder repository;

    public LoadPagesContinuation(DataHolder repositoryVar, de.e_2 continuation) {
        super(continuation);
        this.repository = repositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.result = response;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchSegments(null, this);
    }
}
