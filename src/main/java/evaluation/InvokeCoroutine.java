/*
 * Wraps a no-argument function as a two-argument suspend lambda. Its body checks the resume value
 * for failure, calls the function once and returns Unit. create carries the captured function into
 * each fresh instance. invoke creates one and runs it immediately, so an exception from the
 * function propagates to the caller.
 */
package evaluation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $block;

    public InvokeCoroutine(final Function0 $block, final Continuation completion) {
        super(2, completion);
        this.$block = $block;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return (Continuation)new InvokeCoroutine(this.$block, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((InvokeCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed resume value is rethrown here, so the block is skipped on that path.
        ResultKt.throwOnFailure(o);
        this.$block.invoke();
        return Unit.INSTANCE;
    }
}
