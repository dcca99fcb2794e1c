/*
 * Runs the work that follows loading a user. The suspend lambda first records the user with the
 * analytics helper from the shared SyncContext. It then starts three independent child jobs in the
 * caller's scope: an entitlement check, a login and a customer event. create copies the captured
 * owner and user into a fresh instance and stores the scope, and invoke always goes through create
 * before invokeSuspend, so each call works on its own copy. Nothing here waits on the children.
 */
package app.billing.jobs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import analytics3.AnalyticsHelper;
import app.model.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope handed to create; invokeSuspend casts it to CoroutineScope, so create must
     * run before invokeSuspend.
     */
    public Object L$0;
    public final SyncContext owner;
    public final User request;

    public LaunchLoadCoroutine(SyncContext owner, User request, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchLoadCoroutine coroutine = new LaunchLoadCoroutine(this.owner, this.request, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchLoadCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        SyncContext ctx = this.owner;
        AnalyticsHelper analytics = ctx.getAnalyticsHelper();
        User user = this.request;
        // Identification is issued before any child is launched, so every child starts after it
        // has returned.
        analytics.identify(user);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CheckEntitlementRecord(ctx, user).execute(c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LogInRevenueCat(ctx, user).execute(c));
        Object result = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new SendCustomerEvent(ctx, user).execute(c));
        return result;
    }
}
