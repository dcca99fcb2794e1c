/*
 * Runs as a coroutine block. It passes the array read from disposables to Zd.l.U and calls a() on
 * the returned q0.k_2 when that is not null. invoke builds a fresh instance through create and
 * runs it with Yd.A_2.a as the result.
 */
package app.survey3;

import ne.e_2;

public final class DisposeLambda extends fe.i_2 implements e_2 {

    public final Z.X_2 disposables;

    public DisposeLambda(
            Z.X_2 disposables,
            de.e_2 continuation
    ) {
        super(2, continuation);
        this.disposables = disposables;
    }

    @Override
    public de.e_2 create(Object obj, de.e_2 completion) {
        return new DisposeLambda(disposables, completion);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((DisposeLambda) create((Ae.G_2) o1, (de.e_2) o2)).invokeSuspend(Yd.A_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ee.a_2 coroutine_suspended = ee.a_2.COROUTINE_SUSPENDED;
        pe.a_2.O(result);

        // When Zd.l.U returns null there is nothing to call, and the method still completes with
        // Yd.A_2.a.
        q0.k_2 disposable = (q0.k_2) Zd.l.U((q0.k_2[]) disposables.getValue());
        if (disposable != null) disposable.a();
        return Yd.A_2.a;
    }
}
