/*
 * Resumption state for MappingCollector.emit. On resume the delivered result is stored, label gets
 * its top bit set, and emit is called again with a null value and this object. The collector and
 * list fields are not written in this class.
 */
package app.repository;

import De.FlowCollector;
import Ee.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class CollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public List list;
    public int label;
    public Object result;
    public final MappingCollector outerCollector;
    public CollectContinuation(MappingCollector outerCollector, Continuation continuation) {
        super(continuation); this.outerCollector = outerCollector;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result; label |= 0x80000000; // flags a resumed call
        return outerCollector.emit(null,this);}}
