/*
 * Resumption state for DataHolder.addUserId. On resume it records the delivered result, sets the
 * top bit of label so that it turns negative, and calls addUserId(0, this). The holder and userId
 * fields are not written here.
 */
package app.repository;

import app.dispatch2.DataHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadStreamContinuation extends ContinuationImpl {
    public DataHolder holder;
    public int userId;
    public int label;
    public Object result;
    public final DataHolder outer;
    public ReadStreamContinuation(DataHolder holder, Continuation continuation) {
        super(continuation); this.outer = holder;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.addUserId(0,this);}}
