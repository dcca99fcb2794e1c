/*
 * Resumption state for GuideCollector.emit. On resume it saves the result, sets the top bit of
 * label so that it reads negative, and calls emit again with a null value and itself.
 */
package app.repository;

import app.guide.ui.GuideCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitFlowContinuation extends ContinuationImpl {
    public final GuideCollector outer;
    public int label;
    public Object result;
    public EmitFlowContinuation(GuideCollector ctx, Continuation continuation) {
        super(continuation); this.outer = ctx;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.emit(null,this);}}
