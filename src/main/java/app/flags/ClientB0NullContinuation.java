/*
 * Continuation for UserSession.loadB0Null. On resume it saves the incoming value in result and ORs
 * 0x80000000 (Integer.MIN_VALUE) into label. It then calls loadB0Null with null and itself and
 * returns that call's result.
 */
package app.flags;

import com.launchdarkly.sdk.android.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientB0NullContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserSession client;

    public ClientB0NullContinuation(UserSession session, Continuation completion) {
        super(completion);
        this.client = session;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return this.client.loadB0Null(null, this);
    }
}
