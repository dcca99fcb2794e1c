/*
 * Coroutine body tied to one page index. When the current page of the captured ScrollState is the
 * page just before index, it starts a PreventInputCoroutine for that index in the captured scope
 * and attaches a PaywallCallback wrapping onDone to that job's completion. On any other page it
 * returns without launching.
 */
package app.review;

import app.paywall.PaywallCallback;
import app.pdf.render.ScrollState;
import common.SharedUtils;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowProgressLambda extends SuspendLambda implements Function2 {

    /**
     * The ScrollState whose currentPage value decides whether anything launches.
     */
    public final ScrollState dialogState;

    public final int index;

    public final CoroutineScope scope;

    public final Function0 onDone;

    public ShowProgressLambda(ScrollState scrollState,
                       int i,
                       CoroutineScope coroutineScope,
                       Function0 callback,
                       Continuation continuation) {
        super(2, continuation);
        this.dialogState = scrollState;
        this.index = i;
        this.scope = coroutineScope;
        this.onDone = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowProgressLambda(this.dialogState,
                this.index,
                this.scope,
                this.onDone,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowProgressLambda lambda2 =
                (ShowProgressLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUtils.throwOnFailure(obj);
        ScrollState scrollState = this.dialogState;
        // currentPage must hold a Number. For index 3, the job starts only while the current page
        // is 2.
        if (((Number) scrollState.currentPage.getValue()).intValue() == this.index - 1) {
            PreventInputCoroutine preventInputCoroutineLambda2 = new PreventInputCoroutine(scrollState, this.index, null);
            // The PaywallCallback is registered on the launched job, so it runs after
            // PreventInputCoroutine completes, not here.
            CoroutineLauncher.launch(this.scope, null, null, preventInputCoroutineLambda2, 3).invokeOnCompletion(new PaywallCallback(this.onDone, 2));
        }
        return Unit.INSTANCE;
    }
}
