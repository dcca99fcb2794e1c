/*
 * Coroutine body that wraps one d_2 value in a DelayedAnimationCoroutine. It passes that, with a
 * CoroutineScope fixed at construction, to Ae.l.s. create copies the scope and the value and
 * ignores its own first argument, so each run targets the original scope, not the one passed to
 * invoke.
 */
package survey2;

import Ae.CoroutineScope;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;
import z.d_2;

public final class PageLauncher extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final d_2 flow;

    public PageLauncher(CoroutineScope scope, d_2 flow, Continuation continuation) {
        this.scope = scope;
        this.flow = flow;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PageLauncher(this.scope, this.flow, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        PageLauncher launcher = (PageLauncher) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.a_2.O(result);
        // A new DelayedAnimationCoroutine is built on each run, so repeated invokes never share
        // one.
        DelayedAnimationCoroutine animation = new DelayedAnimationCoroutine(this.flow, null);
        Ae.l.s(this.scope, null, null, animation, 3);
        return Unit.INSTANCE;
    }
}
