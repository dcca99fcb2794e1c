package app.billing.jobs;

import Ae.BuildersKt;
import Ae.CoroutineScope;
import Yd.Unit;
import app.model.User;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;
import pe.ResultKt;

public final class LaunchSaveCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final String key;
    public final SyncContext owner;
    public final User request;
    public final String value;

    public LaunchSaveCoroutine(SyncContext owner, User request, String key, String value, Continuation<? super LaunchSaveCoroutine> continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LaunchSaveCoroutine coroutine = new LaunchSaveCoroutine(this.owner, this.request, this.key, this.value, (Continuation<? super LaunchSaveCoroutine>) continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchSaveCoroutine) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        SyncContext ctx = this.owner;
        User user = this.request;
        BuildersKt.launch(scope, null, null, new RefreshPurchaseRecord(ctx, user, null), 3);
        Object result = BuildersKt.launch(scope, null, null, new LookupPurchaseOffer(ctx, this.key, this.value, null), 3);
        return result;
    }
}
