/*
 * Continuation for repository.fetchRawStats: on resume it stores the value, sets the sign bit of
 * state and calls fetchRawStats again with 0 and itself.
 */
package app.pages;

import app.dispatch2.DataHolder;

public final class FetchRepositoryContinuation extends fe.c_2 {
    public int state;
    public Object result;
    public final DataHolder repository;

    public FetchRepositoryContinuation(DataHolder dataHolder, de.e_2 continuation) {
        super(continuation);
        this.repository = dataHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchRawStats(0, this);
    }
}
