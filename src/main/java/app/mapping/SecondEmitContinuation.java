/*
 * Has the same shape as EmitContinuation. It keeps the result and label of a suspended
 * ResponseMapper.emit and calls emit again with itself when resumed.
 */
package app.mapping;

import app.analytics.ResponseMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondEmitContinuation extends ContinuationImpl {
    public final ResponseMapper collector;
    public Object result;
    public int state;

    public SecondEmitContinuation(ResponseMapper collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // This flags a resume rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
