/*
 * Continuation for UserSession.loadXIndexed. It saves the resumed value in result and sets label's
 * sign bit. It then calls loadXIndexed again with 0 as the first argument and itself, returning
 * that result.
 */
package app.flags;

import com.launchdarkly.sdk.android.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientXIndexedContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserSession client;

    public ClientXIndexedContinuation(UserSession session, Continuation completion) {
        super(completion);
        this.client = session;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= 0x80000000;
        return client.loadXIndexed(0, this);
    }
}
