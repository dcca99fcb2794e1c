/*
 * Continuation for MappingCollector.emit. invokeSuspend stores the resumed value in result and
 * sets label's sign bit via Integer.MIN_VALUE. It then calls emit again with null and this object,
 * returning emit's result.
 */
package app.flags;

import app.mapping2.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation1 extends ContinuationImpl {

    public int label;
    public Object result;
    public final MappingCollector collector;

    public CollectorEmitContinuation1(MappingCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
