/*
 * Fires two background refreshes, one for configuration and one for the session, each as its own
 * child coroutine in the caller's scope and each given the shared SyncContext. The lambda never
 * suspends and finishes as soon as both are launched.
 */
package app.billing.jobs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SyncContext owner;

    public LaunchSyncCoroutine(SyncContext owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchSyncCoroutine coroutine = new LaunchSyncCoroutine(this.owner, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike the load and save lambdas, the result of invokeSuspend is dropped and Unit is
        // returned, so a caller never gets a handle on the launched jobs.
        LaunchSyncCoroutine coroutine = (LaunchSyncCoroutine) this.create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        SyncContext ctx = this.owner;
        // EmptyCoroutineContext adds nothing, so each child runs with the scope's own context and
        // is cancelled along with it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RefreshConfigTaskKt.RefreshConfigTask(ctx, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RefreshSessionTaskKt.RefreshSessionTask(ctx, c));
        return Unit.INSTANCE;
    }
}
