package app.billing;

import app.error.PurchaseSession;

/**
 * Continuation frame for purchase; session and savedService survive across suspension points.
 */
public final class PurchaseContinuation extends fe.c_2 {
    public PurchaseSession session;
    public Object result;
    public int state;
    public DornetiaPurchaseController savedService;
    public final DornetiaPurchaseController service;

    public PurchaseContinuation(DornetiaPurchaseController dornetiaPurchaseController, de.e_2 continuation) {
        super(continuation);
        this.service = dornetiaPurchaseController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks resumption; the null arguments are ignored once the stored state is
        // restored.
        this.state |= Integer.MIN_VALUE;
        return this.service.purchase(null, null, null, null, this);
    }
}
