/*
 * Coroutine body that starts the view model's long-running effects as child coroutines of the
 * scope it is given. `create` stores that scope, and `invoke` runs the body once. Each `launch`
 * schedules its child and returns at once, so the body finishes quickly while the children run
 * concurrently. The children are cancelled when the scope is cancelled.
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

public final class LaunchAllEffects extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receives the `CoroutineScope` from `create`; every child below is launched into it.
     */
    public Object scope;
    public final AccountViewModel viewModel;

    public LaunchAllEffects(AccountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchAllEffects launchAllEffects = new LaunchAllEffects(this.viewModel, continuation);
        launchAllEffects.scope = obj;
        return launchAllEffects;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchAllEffects launchAllEffects = (LaunchAllEffects) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchAllEffects.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AccountViewModel accountViewModel = this.viewModel;
        // Each child gets the view model and a null completion, because `launch` supplies its own.
        // With the default start mode they are dispatched in this launch order, but nothing orders
        // their progress after that.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectUsersCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsSyncCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveAccountCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAccountCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSurveyCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearErrorCoroutine(accountViewModel, null));
        // The onboarding flag is read once, when this body runs. If the flag becomes enabled
        // later, `SyncCoroutine` is not started by this run.
        boolean enabled = accountViewModel.getOnboardingState().getEnabled();
        if (enabled) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncCoroutine(accountViewModel, null));
        }
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateStateCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnableHealthDocumentsCoroutine(accountViewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AwaitSignalCoroutine(accountViewModel, null));
        return Unit.INSTANCE;
    }
}
