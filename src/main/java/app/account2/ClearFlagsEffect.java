/*
 * Coroutine body that runs once per launch and reacts to two optional results in the home screen
 * state. The constructor captures the state, two callbacks and a mutable flag. `create` copies
 * those captures into a fresh instance for each run, and `invoke` runs the body straight through
 * without suspending.
 */
package app.account2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each run sees only the state object captured at construction, so a newer state needs a new
 * instance.
 */
public final class ClearFlagsEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeScreenUiState state;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onRetry;
    public final MutableState<Boolean> flagState;

    public ClearFlagsEffect(HomeScreenUiState state, Function0<Unit> onDismiss, Function0<Unit> onRetry, MutableState<Boolean> flagState, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.flagState = flagState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagsEffect(this.state, this.onDismiss, this.onRetry, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearFlagsEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeScreenUiState state = this.state;
        // The flag is set to false before `onDismiss` runs, so the callback already observes it
        // cleared. Both checks are independent: when both results are non-null, `onDismiss` and
        // then `onRetry` are called in the same run.
        if (state.getUserSuccessfullyDeleted() != null) {
            this.flagState.setValue(false);
            this.onDismiss.invoke();
        }
        if (state.getUserReadyToLogOut() != null) {
            this.onRetry.invoke();
        }
        return Unit.INSTANCE;
    }
}
