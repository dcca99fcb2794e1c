/*
 * Continuation for repository.fetchSerializableItems: on resume it stores the value, sets the sign
 * bit of state and calls fetchSerializableItems again with 0 and itself.
 */
package app.pages;

import app.dispatch2.DataHolder;

public final class SyncContinuation extends fe.c_2 {
    public int state;
    public Object result;
    public final DataHolder repository;

    public SyncContinuation(DataHolder dataHolder, de.e_2 continuation) {
        super(continuation);
        this.repository = dataHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchSerializableItems(0, this);
    }
}
