/*
 * Resumption state for ResponseMapper.emit. The delivered result is stored, label has its top bit
 * set, and emit is called again with a null value and this object.
 */
package app.repository;

import app.analytics.ResponseMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResponseMapper outer;
    public EmitContinuation(ResponseMapper mapper, Continuation continuation) {
        super(continuation); this.outer = mapper;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.emit(null, this); }}
