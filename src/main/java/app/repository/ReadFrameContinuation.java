/*
 * Resumption state for UserClient.readFrame. On resume it saves the delivered result, sets the top
 * bit of label, and calls readFrame again with two null arguments and itself. The client field is
 * never written in this class.
 */
package app.repository;

import app.analytics.UserClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadFrameContinuation extends ContinuationImpl {
    public UserClient client;
    public int label;
    public Object result;
    public final UserClient outer;
    public ReadFrameContinuation(UserClient client, Continuation continuation) {
        super(continuation); this.outer = client;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.readFrame(null,null,this);}}
