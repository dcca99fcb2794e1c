/*
 * A suspend-style lambda that, when run, calls J_2.w and then J_2.p on its app context and ends
 * with the unit value without suspending. create copies it onto a new continuation. invoke builds
 * such a copy, runs invokeSuspend directly and returns unit whatever that produces.
 */
package com.fenlerex;

import Ae.G_2;
import Ae.J_2;

import Yd.A_2;

public final class InitSuspendLambda extends fe.i_2 implements ne.e_2 {
    public final u8.b_2 appContext;

    public InitSuspendLambda(u8.b_2 appContext, de.e_2 continuation) {
        super(2, continuation);
        this.appContext = appContext;
    }

    @Override
    public final de.e_2 create(Object obj, de.e_2 continuation) {
        return new InitSuspendLambda(this.appContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitSuspendLambda lambda = (InitSuspendLambda) create((G_2) obj, (de.e_2) obj2);
        A_2 unit = A_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ee.a_2 coroutineSingletons = ee.a_2.COROUTINE_SUSPENDED;
        // pe.a_2.O is called on the incoming result before any other work.
        pe.a_2.O(obj);
        u8.b_2 appContext = this.appContext;
        J_2.w(appContext);
        J_2.p(appContext);
        return A_2.a;
    }
}
