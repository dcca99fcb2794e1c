/*
 * Holds the resume state of one suspending call on host and, when resumed, calls host.I with only
 * itself, returning its value.
 */
package app.network.user;

public final class FlushQueueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final com.launchdarkly.sdk.android.h_2 host;

    public FlushQueueContinuation(com.launchdarkly.sdk.android.h_2 session, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so a label of 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.host.I(this);
    }
}
