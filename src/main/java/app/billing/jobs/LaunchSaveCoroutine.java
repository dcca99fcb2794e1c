/*
 * Starts two independent child jobs after a save, in the caller's scope. One refreshes the
 * purchase record for the captured user, and the other looks up a purchase offer by the captured
 * key and value. create builds a fresh copy with the same captured arguments and the scope in L$0.
 * invoke routes through create, so invokeSuspend always finds a scope there.
 */
package app.billing.jobs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.model.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String key;
    public final SyncContext owner;
    public final User request;
    public final String value;

    public LaunchSaveCoroutine(SyncContext owner, User request, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchSaveCoroutine coroutine = new LaunchSaveCoroutine(this.owner, this.request, this.key, this.value, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchSaveCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        SyncContext ctx = this.owner;
        User user = this.request;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RefreshPurchaseRecord(ctx, user).execute(c));
        // The launched lambda reads key and value through this instance; both are final, so it
        // sees the values given at construction. Only the second launch's Job is returned, and the
        // first job is not tracked here.
        Object result = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LookupPurchaseOffer(ctx, this.key, this.value).execute(c));
        return result;
    }
}
