/*
 * A two-argument suspend lambda that calls UploadUtils.enableLogging and then enableRawMode on the
 * captured system UI controller, and returns Unit. create copies the controller into a fresh
 * instance for each continuation. invoke builds one and runs its body at once, ignoring its first
 * argument. The body has no suspension point, so it finishes in a single step.
 */
package evaluation;

import app.coroutines.UploadUtils;

import com.google.accompanist.systemuicontroller.SystemUiController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SystemUiController $target;

    public ClearCoroutine(final SystemUiController $target, final Continuation completion) {
        super(2, completion);
        this.$target = $target;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return (Continuation)new ClearCoroutine(this.$target, continuation);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ClearCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure passed in as the resume value is rethrown here, before the controller is
        // touched.
        ResultKt.throwOnFailure(o);
        UploadUtils.enableLogging(this.$target);
        UploadUtils.enableRawMode(this.$target);
        return Unit.INSTANCE;
    }
}
