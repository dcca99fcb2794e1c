/*
 * Coroutine body that runs callback once, right away, if owner.getAccountVerified() returns a
 * non-null value, then completes without ever suspending.
 */
package app.conversion;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class InvokeIfReadySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VerifyAccountUiState owner;
    public final Function0 callback;

    public InvokeIfReadySuspendLambda(VerifyAccountUiState owner, Function0 callback, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InvokeIfReadySuspendLambda(this.owner, this.callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs its body at once; the body cannot
        // suspend, so Unit is returned without looking at invokeSuspend's result.
        InvokeIfReadySuspendLambda lambda = (InvokeIfReadySuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before the check runs.
        ResultKt.throwOnFailure(obj);
        // On null nothing is called, and this code does not check again later.
        if (this.owner.getAccountVerified() != null) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
