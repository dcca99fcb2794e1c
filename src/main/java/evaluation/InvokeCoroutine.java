package evaluation;

import basics.Unit;

/**
 * Coroutine body that runs the captured block once and returns Unit.
 */
public final class InvokeCoroutine extends continuations.ContinuationImpl implements functions.Function2 {
    public final functions.Callback2 $block;

    public InvokeCoroutine(final functions.Callback2 $block, final suspending.Continuation2 completion) {
        super(2, completion);
        this.$block = $block;
    }

    @Override
    public final suspending.Continuation2 create(final Object value, final suspending.Continuation2 continuation) {
        return (suspending.Continuation2)new InvokeCoroutine(this.$block, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Each call goes through create, so every run gets a fresh instance with the same block.
        return ((InvokeCoroutine)this.create(p1, (suspending.Continuation2)p2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed resume result is rethrown here, so the block never runs after a failure.
        results.ResultKt.throwOnFailure(o);
        this.$block.invoke();
        return Unit.INSTANCE;
    }
}
