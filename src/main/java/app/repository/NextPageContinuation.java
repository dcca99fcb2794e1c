/*
 * Resumption state for UserActionService.loadData. invokeSuspend stores the delivered result, sets
 * the top bit of label so that it turns negative, and calls loadData again with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NextPageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserActionService outer;
    public NextPageContinuation(UserActionService service, Continuation continuation) {
        super(continuation); this.outer = service;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.loadData(this);}}
