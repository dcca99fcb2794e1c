/*
 * Resumption state for BitmapStore.readChunk. invokeSuspend keeps the delivered result, sets the
 * top bit of label so that label reads negative, and calls readChunk again with this object. The
 * store field is not written here.
 */
package app.repository;

import app.dispatch2.BitmapStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadChunkContinuation extends ContinuationImpl {
    public BitmapStore store;
    public int label;
    public Object result;
    public final BitmapStore outer;
    public ReadChunkContinuation(BitmapStore store, Continuation continuation) {
        super(continuation); this.outer = store;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.readChunk(this);}}
