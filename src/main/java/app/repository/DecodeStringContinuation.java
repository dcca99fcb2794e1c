/*
 * Resumption state for HealthDocumentService.getDocumentText that also converts its outcome. After
 * storing the result and setting the top bit of label, it re-enters getDocumentText with this
 * object.
 */
package app.repository;

import app.model.FilePath;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeStringContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HealthDocumentService outer;
    public DecodeStringContinuation(HealthDocumentService doc, Continuation continuation) {
        super(continuation); this.outer = doc;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        Object documentText = outer.getDocumentText(0, this);
        // If the call suspends again, the marker goes back untouched; otherwise the returned text
        // is cast to String and wrapped in a FilePath.
        return documentText == CoroutineSingletons.COROUTINE_SUSPENDED
                ? documentText : new FilePath((String)documentText);
    }}
