/*
 * Resumption state for LongevityPlanService.retryLoadingPlans. On resume it records the delivered
 * result, sets the top bit of label so that label goes negative, and calls retryLoadingPlans again
 * with itself. L$0 and L$2 are not written here.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public LongevityPlanService L$0;
    public Object result;
    public boolean L$2;
    public int label;
    public final LongevityPlanService outer;
    public FlushContinuation(LongevityPlanService service, Continuation continuation) {
        super(continuation);
        this.outer = service;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000; // flags a resumed call
        return this.outer.retryLoadingPlans(this);
    }
}
