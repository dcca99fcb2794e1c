/*
 * Continuation for service.syncPurchase: it keeps an offer, a product, a saved service, the
 * resumed value and a state word between calls. On resume it stores the value and calls
 * syncPurchase again with itself.
 */
package app.billing;

import app.model.ImageInvite;
import app.model.InvitationStatus;

public final class OfferContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ImageInvite offer;
    public InvitationStatus product;
    public Object result;
    public int state;
    public DornetiaPurchaseController savedService;
    public final DornetiaPurchaseController service;

    public OfferContinuation(DornetiaPurchaseController dornetiaPurchaseController, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = dornetiaPurchaseController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of state are kept
        // as they were.
        this.state |= Integer.MIN_VALUE;
        return this.service.syncPurchase(this);
    }
}
