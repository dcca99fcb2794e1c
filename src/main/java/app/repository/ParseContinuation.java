/*
 * Resumption state for LongevityPlanService.updatePlanItem. On resume it stores the result, sets
 * the top bit of label and calls updatePlanItem(0, null, false, this). The service, enabled, id
 * and input fields are never written in this class.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public LongevityPlanService service;
    public int label;
    public boolean enabled;
    public int id;
    public String input;
    public Object result;
    public final LongevityPlanService outer;
    public ParseContinuation(LongevityPlanService service, Continuation continuation) {
        super(continuation); this.outer = service;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.updatePlanItem(0,null,false,this);}}
