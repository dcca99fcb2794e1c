package app.billing.jobs;

import Ae.BuildersKt;
import Ae.CoroutineScope;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;
import pe.ResultKt;

public final class LaunchSyncCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SyncContext owner;

    public LaunchSyncCoroutine(SyncContext owner, Continuation<? super LaunchSyncCoroutine> continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LaunchSyncCoroutine coroutine = new LaunchSyncCoroutine(this.owner, (Continuation<? super LaunchSyncCoroutine>) continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LaunchSyncCoroutine coroutine = (LaunchSyncCoroutine) this.create(p1, (Continuation<?>) p2);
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
        BuildersKt.launch(scope, null, null, new RefreshConfigTask(ctx, null), 3);
        BuildersKt.launch(scope, null, null, new RefreshSessionTask(ctx, null), 3);
        return Unit.INSTANCE;
    }
}
