/*
 * Coroutine body that starts two data-related coroutines as children of the scope it receives.
 * `create` stores the scope on a fresh instance, and `invoke` runs the body once. Both launches
 * use the default context and start mode, so they run concurrently and are cancelled with the
 * scope.
 */
package app.account2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchDataEffects extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The scope passed to `create`; the two children below belong to it.
     */
    public Object scope;
    public final AccountViewModel viewModel;

    public LaunchDataEffects(AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchDataEffects launchDataEffects = new LaunchDataEffects(this.viewModel, continuation);
        launchDataEffects.scope = obj;
        return launchDataEffects;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchDataEffects launchDataEffects = (LaunchDataEffects) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchDataEffects.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AccountViewModel accountViewModel = this.viewModel;
        // Both launches return immediately, so the second child starts without waiting for the
        // first to make progress.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AwaitFlowCoroutine(accountViewModel, null));
        return Unit.INSTANCE;
    }
}
