/*
 * A suspend lambda that checks whether the captured UI state reports a non-null unlocked-content
 * value. If it does, the lambda runs the captured block and then sets the shared compose state to
 * true. create copies all three captures into a fresh instance per continuation, and invoke starts
 * it at once. When getContentUnlocked returns null, nothing is called and the state keeps its
 * previous value.
 */
package evaluation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class UpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $block;
    public final MutableState $contentUnlocked$delegate;
    public final EvaluationSectionScreenUiState $this_with;

    public UpdateCoroutine(final EvaluationSectionScreenUiState $this_with, final Function0 $block, final MutableState $contentUnlocked$delegate, final Continuation completion) {
        super(2, completion);
        this.$this_with = $this_with;
        this.$block = $block;
        this.$contentUnlocked$delegate = $contentUnlocked$delegate;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return (Continuation)new UpdateCoroutine(this.$this_with, this.$block, this.$contentUnlocked$delegate, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((UpdateCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // The block runs before the state is set, so anything reading the state afterwards sees
        // the block's effects already applied. If the block throws, the state stays unchanged.
        if (this.$this_with.getContentUnlocked() != null) {
            this.$block.invoke();
            this.$contentUnlocked$delegate.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
