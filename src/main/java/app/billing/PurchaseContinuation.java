/*
 * Continuation for service.purchase that keeps a session, a saved service, the resumed value and a
 * state word. On resume it records the value, sets the sign bit of state and calls purchase again.
 */
package app.billing;


public final class PurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object session;
    public Object result;
    public int state;
    public DornetiaPurchaseController savedService;
    public final DornetiaPurchaseController service;

    public PurchaseContinuation(DornetiaPurchaseController dornetiaPurchaseController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = dornetiaPurchaseController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // All four leading arguments are passed as null, with only this object as the last.
        return this.service.purchase(null, null, null, null, this);
    }
}
