/*
 * Continuation for repository.fetchMetadata: on resume it stores the value, sets the sign bit of
 * state while keeping its lower bits, and calls fetchMetadata again with itself.
 */
package app.pages;

import app.dispatch2.DataHolder;

public final class RefreshContinuation extends fe.c_2 {
    public int state;
    public Object result;
    public final DataHolder repository;

    public RefreshContinuation(DataHolder dataHolder, de.e_2 continuation) {
        super(continuation);
        this.repository = dataHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchMetadata(this);
    }
}
