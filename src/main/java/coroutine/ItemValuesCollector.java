/*
 * Coroutine body that maps a list of survey items to a new list of their values, in the same order
 * and of the same size. create makes a copy over the same list, and invoke runs that copy at once.
 * Unlike a body that returns Unit, invoke hands back the built list as its result.
 */
package coroutine;

import health.survey.SurveyItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Maps each survey item to its value.
 */
public final class ItemValuesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming scope is not kept; only the item list carries over to the copy.
        return new ItemValuesCollector(this.items, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ItemValuesCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ItemValuesCollector(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    /**
     * Collects the values of the items.
     *
     * @param values the result to resume with
     * @return the list of values
     */
    @Override
    public final Object invokeSuspend(Object values) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(values);
        Iterable source = (Iterable) this.items;
        // Capacity is the list's size because items is a List; an empty list yields an empty
        // ArrayList.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        Iterator it = source.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // Every element must be a SurveyItem: any other type throws ClassCastException, and a
            // null element throws NullPointerException.
            destination.add(((SurveyItem) item).getValue());
        }
        return destination;
    }
}
