package evaluation;

import app.coroutines.UploadUtils;

import basics.Unit;

/**
 * Coroutine body that applies both UploadUtils calls to the captured screen target.
 */
public final class ClearCoroutine extends continuations.ContinuationImpl implements functions.Function2 {
    public final screens.ScreenCallbacks $target;

    public ClearCoroutine(final screens.ScreenCallbacks $target, final suspending.Continuation2 completion) {
        super(2, completion);
        this.$target = $target;
    }

    @Override
    public final suspending.Continuation2 create(final Object value, final suspending.Continuation2 continuation) {
        return (suspending.Continuation2)new ClearCoroutine(this.$target, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Each call builds a fresh instance through create, keeping the same target.
        return ((ClearCoroutine)this.create(p1, (suspending.Continuation2)p2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        results.ResultKt.throwOnFailure(o);
        // Logging is enabled before raw mode, both on the same target. Neither call runs if a
        // failed result was rethrown above.
        UploadUtils.enableLogging(this.$target);
        UploadUtils.enableRawMode(this.$target);
        return Unit.INSTANCE;
    }
}
