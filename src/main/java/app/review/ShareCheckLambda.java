/*
 * When the snackbar state is displayed, this coroutine body starts a ShareDelayAction in the
 * captured scope and attaches a PaywallCallback wrapping onDone to that job's completion. If
 * display is false, nothing is launched and no handler is attached.
 */
package app.review;

import app.paywall.PaywallCallback;
import common.SharedUtils;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShareCheckLambda extends SuspendLambda implements Function2 {

    /**
     * This scope is used for the delay job. The scope passed to invoke is not used for launching.
     */
    public final CoroutineScope scope;
    public final SnackbarState state;
    public final Function0 onDone;

    public ShareCheckLambda(SnackbarState snackbarState,
                     CoroutineScope coroutineScope,
                     Function0 callback,
                     Continuation continuation) {
        super(2, continuation);
        this.state = snackbarState;
        this.scope = coroutineScope;
        this.onDone = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareCheckLambda(this.state,
                this.scope,
                this.onDone,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast and then dropped, because create ignores it.
        ShareCheckLambda lambda2 =
                (ShareCheckLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUtils.throwOnFailure(obj);
        SnackbarState snackbarState = this.state;
        // display is read once when the body runs, so a later change to the state starts no job.
        if (snackbarState.display) {
            ShareDelayAction shareDelayActionLambda2 = new ShareDelayAction(snackbarState, null);
            // The completion handler is attached to the handle that launch returns, so it runs
            // when ShareDelayAction's job completes, not here.
            CoroutineLauncher.launch(this.scope, null, null, shareDelayActionLambda2, 3).invokeOnCompletion(new PaywallCallback(this.onDone, 3));
        }
        return Unit.INSTANCE;
    }
}
