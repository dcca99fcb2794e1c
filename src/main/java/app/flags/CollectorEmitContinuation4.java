/*
 * Resume point for MappingCollector.emit. On resume the value goes into result and label gets its
 * sign bit set through Integer.MIN_VALUE. Then emit is called again with null and this
 * continuation, and its result is returned.
 */
package app.flags;

import app.mapping2.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation4 extends ContinuationImpl {

    public int label;
    public Object result;
    public final MappingCollector collector;

    public CollectorEmitContinuation4(MappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
