/*
 * Resumption state for PageCache.connect. invokeSuspend stores the delivered result, sets the top
 * bit of label and calls connect(0, 0, 0, this) again. The cache and savedArg fields are never
 * written in this class.
 */
package app.repository;

import app.dispatch2.PageCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public PageCache cache;
    public int savedArg;
    public int label;
    public Object result;
    public final PageCache outer;
    public ConnectContinuation(PageCache cache, Continuation continuation) {
        super(continuation); this.outer = cache;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.connect(0,0,0,this);}}
