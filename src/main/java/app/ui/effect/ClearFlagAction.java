/*
 * Coroutine body that sets a Compose MutableState flag to false. Each run goes through invoke,
 * which uses create to build a fresh instance bound to the same flag and then runs its
 * invokeSuspend directly. The body has no suspension point, so it finishes in one step and returns
 * Unit.
 */
package app.ui.effect;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;

    public ClearFlagAction(MutableState flag, Continuation completion) {
        super(2, completion);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearFlagAction(this.flag, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // create ignores the scope argument and only uses the completion continuation for the new
        // copy.
        ClearFlagAction action = (ClearFlagAction) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result carries a failure; invoke passes Unit, so the call from invoke
        // does not throw here.
        ResultKt.throwOnFailure(result);
        Boolean value = Boolean.FALSE;
        this.flag.setValue(value);
        return Unit.INSTANCE;
    }
}
