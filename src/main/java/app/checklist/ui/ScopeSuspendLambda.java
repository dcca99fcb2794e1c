/*
 * Coroutine body that starts a TabSelectionCoroutine for the state and pager when the UI state
 * holds at least one card. The coroutine runs in the scope given at construction. The body does
 * not wait for it and returns Unit at once; with no cards it does nothing. create and invoke build
 * a fresh copy with the same state, scope and pager and run it immediately.
 */
package app.checklist.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the tab selection coroutine when the state has cards.
 */
public final class ScopeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlanDetailScreenUiState state;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.pager.PagerState listener;

    public ScopeSuspendLambda(PlanDetailScreenUiState state, CoroutineScope scope,
                       androidx.compose.foundation.pager.PagerState listener, Continuation completion) {

        super(2, completion);
        this.state = state;
        this.scope = scope;
        this.listener = listener;
    }

    /**
     * Creates continuation.
     *
     * @param value        the value
     * @param continuation the continuation
     * @return the continuation
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy always uses the scope held in the field.
        CoroutineScope scope = this.scope;
        androidx.compose.foundation.pager.PagerState listener = this.listener;
        return new ScopeSuspendLambda(this.state, scope, listener, continuation);
    }

    /**
     * Invoke object.
     *
     * @param p1 the scope
     * @param p2 the continuation
     * @return the object
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ScopeSuspendLambda lambda = (ScopeSuspendLambda) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is dropped, so the caller always gets Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Invoke suspend object.
     *
     * @param value the value
     * @return the object
     */
    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(value);
        PlanDetailScreenUiState uiState2 = this.state;
        // Cards are checked when the body runs, not when it was built; an empty list skips the
        // launch entirely.
        if (!uiState2.getAllCards().isEmpty()) {

            androidx.compose.foundation.pager.PagerState listener2 = this.listener;
            TabSelectionCoroutine coroutine = new TabSelectionCoroutine(uiState2, listener2);

            // Launching in the stored scope rather than the coroutine running this body ties the
            // tab coroutine to that scope. EmptyCoroutineContext adds nothing to the scope's own
            // context, and DEFAULT start schedules it right away.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        }
        return Unit.INSTANCE;
    }
}
