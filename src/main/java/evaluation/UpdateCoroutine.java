package evaluation;

import basics.Unit;

import state.MutableState;

public final class UpdateCoroutine extends continuations.ContinuationImpl implements functions.Function2 {
    public final functions.Callback2 $block;
    public final MutableState $contentUnlocked$delegate;
    public final EvaluationSectionScreenUiState $this_with;

    public UpdateCoroutine(final EvaluationSectionScreenUiState $this_with, final functions.Callback2 $block, final MutableState $contentUnlocked$delegate, final suspending.Continuation2 completion) {
        super(2, completion);
        this.$this_with = $this_with;
        this.$block = $block;
        this.$contentUnlocked$delegate = $contentUnlocked$delegate;
    }

    @Override
    public final suspending.Continuation2 create(final Object value, final suspending.Continuation2 continuation) {
        // All three captured values must be passed on, or the fresh run would see a missing
        // capture.
        return (suspending.Continuation2)new UpdateCoroutine(this.$this_with, this.$block, this.$contentUnlocked$delegate, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((UpdateCoroutine)this.create(p1, (suspending.Continuation2)p2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        results.ResultKt.throwOnFailure(o);
        // Only when contentUnlocked is set does anything happen. A null value leaves the delegate
        // untouched.
        if (this.$this_with.contentUnlocked != null) {
            this.$block.invoke();
            // Set after the block returns, so if the block throws, the flag stays unchanged.
            this.$contentUnlocked$delegate.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
