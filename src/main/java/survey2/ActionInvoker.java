/*
 * Coroutine body that calls a stored Function0 once and finishes with Unit. invoke makes a fresh
 * copy through create, bound to the same action, and runs its body at once. The body has no
 * suspension point, so the action runs within the invoke call.
 */
package survey2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public ActionInvoker(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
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
        kotlin.ResultKt.throwOnFailure(result);
        // Any exception thrown by the action passes out of invokeSuspend and invoke unchanged.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
