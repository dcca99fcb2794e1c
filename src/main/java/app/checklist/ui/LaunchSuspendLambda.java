/*
 * Coroutine body that, given a scope, passes a new LoadPlanSuspend for the same view model to
 * Ae.l.s and then finishes without waiting. create makes a fresh copy holding the incoming scope,
 * and invoke runs that copy's body at once.
 */
package app.checklist.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the plan loading in the given scope.
 */
public final class LaunchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final PlanDetailViewModel store;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance and scope field; only store is shared between
        // them.
        LaunchSuspendLambda context = new LaunchSuspendLambda(this.store, continuation);
        context.scope = obj;
        return context;
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        LaunchSuspendLambda lambda = (LaunchSuspendLambda) create(coroutinescope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, so invoke always yields Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    public LaunchSuspendLambda(PlanDetailViewModel store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    /**
     * Invoke suspend.
     *
     * @param value the result to resume with
     * @return the object.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed value is a failure result, before any work is done.
        ResultKt.throwOnFailure(value);
        // The scope comes from the field set in create, so an instance built only by the
        // constructor passes a null scope here.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Ae.l.s(coroutineScope, null, null, (Function2) new LoadPlanSuspend(this.store, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
