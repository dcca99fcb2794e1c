/*
 * Resumption state for UserClient.readHeader. invokeSuspend stores the result, sets the top bit of
 * label and calls readHeader(0, null, false, this). The client, flag, size and header fields are
 * never written in this class.
 */
package app.repository;

import app.analytics.UserClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadHeaderContinuation extends ContinuationImpl {
    public UserClient client;
    public boolean flag;
    public int label;
    public int size;
    public String header;
    public Object result;
    public final UserClient outer;
    public ReadHeaderContinuation(UserClient client, Continuation continuation) {
        super(continuation); this.outer = client;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outer.readHeader(0,null,false,this);}}
