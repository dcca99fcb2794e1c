/*
 * Resumption state for MultiTypeHolder.awaitResult. invokeSuspend saves the delivered result, sets
 * the top bit of label so that label turns negative, and then calls awaitResult again with this
 * object so it can carry on.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MultiTypeHolder outer;
    public AwaitResultContinuation(MultiTypeHolder holder, Continuation continuation) {
        super(continuation); this.outer = holder;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.awaitResult(this);}}
