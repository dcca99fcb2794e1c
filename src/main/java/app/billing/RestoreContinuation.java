/*
 * Continuation for service.restorePurchases: on resume it stores the value, sets the sign bit of
 * state while keeping its lower bits, and re-enters restorePurchases with itself.
 */
package app.billing;

public final class RestoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public DornetiaPurchaseController savedService;
    public final DornetiaPurchaseController service;

    public RestoreContinuation(DornetiaPurchaseController service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.service.restorePurchases(this);
    }
}
