package evaluation;

import basics.Unit;

/**
 * Coroutine body that runs the captured block once and returns Unit.
 */
public final class RunCoroutine extends continuations.ContinuationImpl implements functions.Function2 {
    public final functions.Callback2 $block;

    public RunCoroutine(final functions.Callback2 $block, final suspending.Continuation2 completion) {
        super(2, completion);
        this.$block = $block;
    }

    @Override
    public final suspending.Continuation2 create(final Object value, final suspending.Continuation2 continuation) {
        return (suspending.Continuation2)new RunCoroutine(this.$block, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Every call builds a fresh instance through create with the same block.
        return ((RunCoroutine)this.create(p1, (suspending.Continuation2)p2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed resume result is rethrown before the block runs.
        results.ResultKt.throwOnFailure(o);
        this.$block.invoke();
        return Unit.INSTANCE;
    }
}
