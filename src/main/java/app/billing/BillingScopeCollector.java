/*
 * Coroutine-style lambda that, given a scope, hands two new objects built from the shared service
 * to l.s in that scope: SyncPurchaseCoroutine, which also gets the billing request, and
 * SyncCoroutine. create builds a fresh instance holding the same service and billing and stores
 * its first argument as the scope. invoke calls create and then runs invokeSuspend directly,
 * returning Unit.a whatever invokeSuspend returns.
 */
package app.billing;

import Ae.CoroutineScope;
import Ae.l;

import Yd.Unit;

import app.error.BillingRequest;

import fe.i_2;

public final class BillingScopeCollector extends i_2 implements ne.Function2 {
    /**
     * Filled in by create from its first argument and left null by the constructor; invokeSuspend
     * casts it to CoroutineScope, so it must hold one by then.
     */
    public Object scope;
    public final DornetiaPurchaseController service;
    public final BillingRequest billing;

    public BillingScopeCollector(DornetiaPurchaseController dornetiaPurchaseController, BillingRequest mergePieceCollectorVar, de.e_2 continuation) {
        super(2, continuation);
        this.service = dornetiaPurchaseController;
        this.billing = mergePieceCollectorVar;
    }

    @Override
    public final de.e_2 create(Object obj, de.e_2 continuation) {
        BillingScopeCollector collectorVar = new BillingScopeCollector(this.service, this.billing, continuation);
        collectorVar.scope = obj;
        return collectorVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BillingScopeCollector collectorVar = (BillingScopeCollector) create((CoroutineScope) obj, (de.e_2) obj2);
        Unit unit = Unit.a;
        collectorVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ee.CoroutineSingletons coroutineSingletons = ee.CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.ResultKt.O(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DornetiaPurchaseController dornetiaPurchaseController = this.service;
        // Both calls get the same scope, null for the two middle arguments and 3 as the last;
        // SyncPurchaseCoroutine is handed over first.
        l.s(coroutineScope, null, null, new SyncPurchaseCoroutine(dornetiaPurchaseController, this.billing, null), 3);
        l.s(coroutineScope, null, null, new SyncCoroutine(dornetiaPurchaseController, null), 3);
        return Unit.a;
    }
}
