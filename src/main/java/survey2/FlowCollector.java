/*
 * Coroutine body that builds a StaggeredAnimationSequence from six d_2 values. It passes the
 * sequence, with a CoroutineScope captured at construction, to Ae.l.s. The scope handed to invoke
 * is not kept: create ignores its first argument and reuses the captured one, so the sequence
 * always goes to the scope chosen when this object was made.
 */
package survey2;

import Ae.CoroutineScope;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;
import z.d_2;

public final class FlowCollector extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final d_2 flowOne;
    public final d_2 flowTwo;
    public final d_2 flowThree;
    public final d_2 flowFour;
    public final d_2 flowFive;
    public final d_2 flowSix;

    public FlowCollector(CoroutineScope scope, d_2 flowOne, d_2 flowTwo, d_2 flowThree, d_2 flowFour, d_2 flowFive, d_2 flowSix, Continuation continuation) {
        this.scope = scope;
        this.flowOne = flowOne;
        this.flowTwo = flowTwo;
        this.flowThree = flowThree;
        this.flowFour = flowFour;
        this.flowFive = flowFive;
        this.flowSix = flowSix;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FlowCollector(this.scope, this.flowOne, this.flowTwo, this.flowThree, this.flowFour, this.flowFive, this.flowSix, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The cast checks that o is a CoroutineScope, even though create then discards it.
        FlowCollector collector = (FlowCollector) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.a_2.O(result);
        // A new sequence is built on every run, with the six values in the order the constructor
        // received them.
        StaggeredAnimationSequence sequence = new StaggeredAnimationSequence(this.flowOne, this.flowTwo, this.flowThree, this.flowFour, this.flowFive, this.flowSix, null);
        Ae.l.s(this.scope, null, null, sequence, 3);
        return Unit.INSTANCE;
    }
}
