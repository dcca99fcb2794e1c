/*
 * Coroutine-style lambda holding a scope fixed at construction and two f0_2 values. Running it
 * builds a DurationLoader from the two values and hands it, with the stored scope, to l.s. Unlike
 * DurationLoader, create ignores its first argument and reuses the stored scope, so l.s always
 * receives the constructor's scope and never the one this lambda is invoked with.
 */
package app.habits.ui;

import Ae.CoroutineScope;
import Ae.l;

import Yd.Unit;

import Z.f0_2;

import fe.i_2;

public final class DurationStarter extends i_2 implements ne.Function2 {
    public final CoroutineScope scope;
    public final f0_2 first;
    public final f0_2 second;

    public DurationStarter(CoroutineScope coroutineScope, f0_2 firstState, f0_2 secondState, de.e_2 continuation) {
        super(2, continuation);
        scope = coroutineScope;
        first = firstState;
        second = secondState;
    }

    @Override
    public final de.e_2 create(Object obj, de.e_2 continuation) {
        f0_2 firstState = first;
        f0_2 secondState = second;
        return new DurationStarter(scope, firstState, secondState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DurationStarter starterVar = (DurationStarter) create((CoroutineScope) obj, (de.e_2) obj2);
        Unit unit = Unit.a;
        starterVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ee.CoroutineSingletons coroutineSingletons = ee.CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.ResultKt.O(obj);
        // The loader gets a null continuation and no scope of its own here.
        DurationLoader loaderVar = new DurationLoader(first, second, null);
        l.s(scope, null, null, loaderVar, 3);
        return Unit.a;
    }
}
