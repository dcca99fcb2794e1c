package app.billing.jobs;

import Ae.BuildersKt;
import Ae.CoroutineScope;
import Yd.Unit;
import analytics3.AnalyticsHelper;
import app.model.User;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;
import pe.ResultKt;

public final class LaunchLoadCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SyncContext owner;
    public final User request;

    public LaunchLoadCoroutine(SyncContext owner, User request, Continuation<? super LaunchLoadCoroutine> continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LaunchLoadCoroutine coroutine = new LaunchLoadCoroutine(this.owner, this.request, (Continuation<? super LaunchLoadCoroutine>) continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchLoadCoroutine) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        SyncContext ctx = this.owner;
        AnalyticsHelper analytics = ctx.analyticsHelper;
        User user = this.request;
        analytics.trackUser(user);
        BuildersKt.launch(scope, null, null, new CheckEntitlementRecord(ctx, user, null), 3);
        BuildersKt.launch(scope, null, null, new LogInRevenueCat(ctx, user, null), 3);
        Object result = BuildersKt.launch(scope, null, null, new SendCustomerEvent(ctx, user, null), 3);
        return result;
    }
}
