/*
 * Continuation for UserSession.loadE0Null. invokeSuspend stores the resumed value in result and
 * sets label's top bit with 0x80000000. It then calls loadE0Null again with a null argument and
 * itself, returning that call's value.
 */
package app.flags;

import com.launchdarkly.sdk.android.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientE0NullContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserSession client;

    public ClientE0NullContinuation(UserSession session, Continuation continuation) {
        super(continuation);
        this.client = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.client.loadE0Null(null, this);
    }
}
