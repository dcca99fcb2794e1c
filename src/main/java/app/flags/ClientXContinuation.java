/*
 * Resume point for UserSession.loadX. invokeSuspend records the resumed value in result, sets the
 * top bit of label, and re-enters loadX with this continuation, returning whatever loadX returns.
 */
package app.flags;

import com.launchdarkly.sdk.android.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientXContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserSession client;

    public ClientXContinuation(UserSession client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= 0x80000000;
        return client.loadX(this);
    }
}
