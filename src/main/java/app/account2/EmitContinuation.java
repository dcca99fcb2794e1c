/*
 * Continuation that records the state of a suspended `MappingCollector.emit` call and re-enters
 * that call on resume.
 */
package app.account2;

import app.mapping2.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector flow;

    public EmitContinuation(MappingCollector flow, Continuation continuation) {
        super((Continuation) continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        this.result = var1;
        // Setting the high bit follows the Kotlin coroutine convention for marking the call as a
        // resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, (Continuation) this);
    }
}
