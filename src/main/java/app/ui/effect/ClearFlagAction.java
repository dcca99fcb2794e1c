package app.ui.effect;

import Ae.CoroutineScope;
import Yd.Unit;
import Z.X_2;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;

/**
 * Coroutine body that resets a boolean state holder to false when run.
 */
public final class ClearFlagAction extends SuspendLambda implements Function2 {
    public final X_2 flag;

    public ClearFlagAction(X_2 flag, Continuation completion) {
        this.flag = flag;
        // Arity 2 matches the (scope, continuation) pair passed to invoke.
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearFlagAction(this.flag, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs to completion without suspending, so invoke always returns Unit.
        ClearFlagAction action = (ClearFlagAction) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the flag is touched.
        pe.a_2.O(result);
        Boolean value = Boolean.FALSE;
        this.flag.setValue(value);
        return Unit.INSTANCE;
    }
}
