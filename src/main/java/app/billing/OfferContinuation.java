package app.billing;

import app.model.ImageInvite;
import app.model.InvitationStatus;

/**
 * Continuation frame for syncPurchase; offer and product are kept across suspension points.
 */
public final class OfferContinuation extends fe.c_2 {
    public ImageInvite offer;
    public InvitationStatus product;
    public Object result;
    public int state;
    public DornetiaPurchaseController savedService;
    public final DornetiaPurchaseController service;

    public OfferContinuation(DornetiaPurchaseController dornetiaPurchaseController, de.e_2 continuation) {
        super(continuation);
        this.service = dornetiaPurchaseController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks resumption so syncPurchase reuses this frame.
        this.state |= Integer.MIN_VALUE;
        return DornetiaPurchaseController.syncPurchase(this.service, this);
    }
}
