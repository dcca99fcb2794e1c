/*
 * Continuation for UserSession.loadYNull. On resume it stores the value in result and ORs
 * Integer.MIN_VALUE, the same bit as 0x80000000, into label. It then calls loadYNull with null and
 * itself and returns that call's result.
 */
package app.flags;

import com.launchdarkly.sdk.android.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientYNullContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserSession client;

    public ClientYNullContinuation(UserSession client, Continuation continuation) {
        super((Continuation)continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.loadYNull(null, this);
    }
}
