package app.account2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Starts every long-running account effect in the given scope when the screen becomes active.
 */
public final class LaunchAllEffects extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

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
        // Each effect runs as its own child job, so one suspending forever does not block the
        // others; all are cancelled together with the scope.
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new CollectUsersCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new SettingsSyncCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ObserveAccountCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new FetchAccountCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ObserveSurveyCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ReloadCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new ClearErrorCoroutine(accountViewModel, null), 3);
        // The sync effect starts only when onboarding is enabled at launch time; a later change to
        // the flag does not start it.
        boolean enabled = accountViewModel.onboardingState.enabled;
        if (enabled) {
            coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new SyncCoroutine(accountViewModel, null), 3);
        }
        // The remaining launches are unconditional and come after the optional sync launch.
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new UpdateStateCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new EnableHealthDocumentsCoroutine(accountViewModel, null), 3);
        coroutines.CoroutineLauncher.launch(coroutineScope, null, null, new AwaitSignalCoroutine(accountViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
