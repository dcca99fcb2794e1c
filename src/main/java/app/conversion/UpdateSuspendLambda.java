/*
 * Coroutine body that hands its owner ScreenCallbacks to J_2.v and then to J_2.o, in that order,
 * and returns Unit without suspending.
 */
package app.conversion;

import Ae.CoroutineScope;
import Ae.J_2;

import Yd.Unit;

import app.screen.ScreenCallbacks;

import de.Continuation;

import ee.CoroutineSingletons;

import fe.SuspendLambda;

import ne.Function2;

import pe.ResultKt;

public final class UpdateSuspendLambda extends SuspendLambda implements Function2 {
    public final ScreenCallbacks owner;

    public UpdateSuspendLambda(ScreenCallbacks owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UpdateSuspendLambda(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance via create and runs its body at once; the body's return
        // value is ignored.
        UpdateSuspendLambda lambda = (UpdateSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, so neither J_2 call runs then.
        ResultKt.throwOnFailure(obj);
        ScreenCallbacks screenCallbacks = this.owner;
        J_2.v(screenCallbacks);
        J_2.o(screenCallbacks);
        return Unit.INSTANCE;
    }
}
