/*
 * Coroutine-style lambda holding two f0_2 values. When run in a scope it hands two objects to l.s,
 * CounterDecayJob built from the first value and CounterDecayRunner built from the second. create
 * copies both values into a fresh instance and records the scope. invoke runs create and then
 * invokeSuspend, returning Unit.a.
 */
package app.habits.ui;

import Ae.CoroutineScope;
import Ae.l;

import Yd.Unit;

import Z.f0_2;

import fe.i_2;

public final class DurationLoader extends i_2 implements ne.Function2 {
    /**
     * Set only by create from its first argument; the constructor leaves it null, and
     * invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final f0_2 first;
    public final f0_2 second;

    public DurationLoader(f0_2 long1, f0_2 long2, de.e_2 continuation) {
        super(2, continuation);
        first = long1;
        second = long2;
    }

    @Override
    public final de.e_2 create(Object obj, de.e_2 continuation) {
        DurationLoader loaderVar = new DurationLoader(first, second, continuation);
        loaderVar.scope = obj;
        return loaderVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DurationLoader loaderVar = (DurationLoader) create((CoroutineScope) obj, (de.e_2) obj2);
        Unit unit = Unit.a;
        loaderVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ee.CoroutineSingletons coroutineSingletons = ee.CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.ResultKt.O(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The same scope, nulls and 3 go to both calls, and the first value is always paired with
        // CounterDecayJob.
        l.s(coroutineScope, null, null, new CounterDecayJob(first, null), 3);
        l.s(coroutineScope, null, null, new CounterDecayRunner(second, null), 3);
        return Unit.a;
    }
}
