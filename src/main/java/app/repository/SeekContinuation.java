/*
 * Resumption state for DiskCache.seek. invokeSuspend stores the delivered result, sets the top bit
 * of label so that label goes negative, and calls seek again with this object. The cache field is
 * not written here.
 */
package app.repository;

import app.dispatch2.DiskCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeekContinuation extends ContinuationImpl {
    public DiskCache cache;
    public int label;
    public Object result;
    public final DiskCache outer;
    public SeekContinuation(DiskCache cache, Continuation continuation) {
        super(continuation); this.outer = cache;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.seek(this);}}
