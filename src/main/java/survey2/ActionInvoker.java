package survey2;

import Ae.CoroutineScope;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function0;
import ne.Function2;

/**
 * Runs the given callback once inside a coroutine.
 */
public final class ActionInvoker extends SuspendLambda implements Function2 {
    public final Function0 action;

    public ActionInvoker(Function0 action, Continuation continuation) {
        this.action = action;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionInvoker(this.action, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ActionInvoker invoker = (ActionInvoker) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        invoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.a_2.O(result);
        // Any exception from the callback propagates to the coroutine instead of being caught.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
