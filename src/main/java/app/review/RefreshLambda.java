/*
 * Coroutine body that calls UploadUtils.fetchItems and then UploadUtils.refreshState on the
 * captured ScreenCallbacks, in that order. It finishes without suspending.
 */
package app.review;

import common.SharedUtils;
import coroutines.UploadUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import screens.ScreenCallbacks;

public final class RefreshLambda extends SuspendLambda implements Function2 {

    public final ScreenCallbacks store;

    public RefreshLambda(ScreenCallbacks refSecondStore, Continuation continuation) {
        super(2, continuation);
        this.store = refSecondStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy bound to the new continuation, so one RefreshLambda can be
        // launched more than once.
        return new RefreshLambda(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshLambda refreshLambdaLambda2 =
                (RefreshLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit, whatever invokeSuspend returned.
        refreshLambdaLambda2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUtils.throwOnFailure(obj);
        ScreenCallbacks refSecondStore = this.store;
        // fetchItems must run before refreshState; swapping them would refresh before the fetch
        // call has happened.
        UploadUtils.fetchItems(refSecondStore);
        UploadUtils.refreshState(refSecondStore);
        return Unit.INSTANCE;
    }
}
