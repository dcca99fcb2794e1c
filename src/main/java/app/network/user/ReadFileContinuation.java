/*
 * Holds the resume state of one suspending call on host, including a File slot, and when resumed
 * calls host.g0 with null and itself.
 */
package app.network.user;

import java.io.File;

public final class ReadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final com.launchdarkly.sdk.android.h_2 host;
    public File file;

    public ReadFileContinuation(com.launchdarkly.sdk.android.h_2 session, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.host.g0(null, this);
    }
}
