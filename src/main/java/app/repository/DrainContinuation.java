/*
 * Resumption state for ContentSource.load. invokeSuspend keeps the delivered result, sets the top
 * bit of label so that label turns negative, and calls load again with this object. The source
 * field is never written here.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import qa.ContentSource;

public final class DrainContinuation extends ContinuationImpl {
    public ContentSource source;
    public int label;
    public Object result;
    public final ContentSource outer;
    public DrainContinuation(ContentSource src, Continuation continuation) {
        super(continuation); this.outer = src;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.load(this);}}
