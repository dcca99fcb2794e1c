/*
 * Saves the state of an emit call on a ResponseMapper while it is suspended. On resume it stores
 * the result and calls collector.emit again with itself.
 */
package app.mapping;

import app.analytics.ResponseMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ResponseMapper collector;
    public Object result;
    public int state;

    public EmitContinuation(ResponseMapper collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resumed call, not a fresh one.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
