/*
 * Resume point for UserSession.loadY. invokeSuspend keeps the incoming value in result, sets
 * label's top bit with 0x80000000, and calls loadY again with this continuation, returning its
 * value.
 */
package app.flags;

import com.launchdarkly.sdk.android.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientYContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserSession client;

    public ClientYContinuation(UserSession client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= 0x80000000;
        return client.loadY(this);
    }
}
