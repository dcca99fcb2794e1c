/*
 * Suspend lambda that, given a CoroutineScope, launches three jobs bound to the same UiState and
 * returns at once. create makes a fresh copy holding the scope, invoke runs that copy, and
 * invokeSuspend reads the scope back and starts ObserveItemsJob, ObserveSettingsJob and
 * ObserveNotificationsJob as children of it.
 */
package ui.observers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class StartObservers extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UiState owner;
    public Object scope;

    public StartObservers(UiState viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartObservers observers = new StartObservers(this.owner, continuation);
        // Each run gets its own instance, so the scope set here is never shared between two
        // invocations.
        observers.scope = obj;
        return observers;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StartObservers) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // launch does not wait, so the three jobs run concurrently with no set order, and
        // cancelling the scope cancels all of them.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveItemsJob(this.owner, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSettingsJob(this.owner, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveNotificationsJob(this.owner, null));
        return Unit.INSTANCE;
    }
}
