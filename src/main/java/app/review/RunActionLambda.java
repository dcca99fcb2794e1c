/*
 * Runs a captured Function0 once as a coroutine body, so a plain callback can be launched in a
 * CoroutineScope. The body never suspends and returns Unit after the action.
 */
package app.review;

import common.SharedUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunActionLambda extends SuspendLambda implements Function2 {

    public final Function0 action;

    public RunActionLambda(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.action = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the same action into a new instance for each start, so this instance stays
        // reusable.
        return new RunActionLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RunActionLambda lambda2 =
                (RunActionLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUtils.throwOnFailure(obj);
        // The action's return value is discarded. Any exception it throws propagates out of the
        // coroutine.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
