/*
 * Resumption state for AccountService.submitPhoneCode, the same target as FetchPageContinuation.
 * It saves the delivered result, sets the top bit of label and re-enters submitPhoneCode with
 * three nulls and itself. L$0 to L$3 are never written here.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public AccountService L$0;
    public Object result;
    public String L$1, L$2, L$3;
    public int label;
    public final AccountService outer;
    public SaveContinuation(AccountService service, Continuation continuation) {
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
