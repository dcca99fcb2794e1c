/*
 * Resume point for UserSession.loadA0Null. It keeps the resumed value in result, ORs the sign bit
 * into label (a label of 1 becomes -2147483647), and re-enters loadA0Null with null and itself.
 */
package app.flags;

import com.launchdarkly.sdk.android.UserSession;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClientA0NullContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final UserSession client;

    public ClientA0NullContinuation(UserSession client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return client.loadA0Null(null, this);
    }
}
