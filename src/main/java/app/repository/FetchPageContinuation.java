/*
 * Resumption state for AccountService.submitPhoneCode. invokeSuspend saves the delivered result,
 * sets the top bit of label and re-enters submitPhoneCode with three null arguments and this
 * object. The L$0 to L$2 fields are never written in this class.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public AccountService L$0;
    public String L$1, L$2;
    public int label;
    public Object result;
    public final AccountService outer;
    public FetchPageContinuation(AccountService service, Continuation continuation) {
        super(continuation);
        this.outer = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000; // flags a resumed call
        return this.outer.submitPhoneCode(null, null, null, this);
    }
}
