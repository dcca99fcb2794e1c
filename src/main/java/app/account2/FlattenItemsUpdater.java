/*
 * Collector step that counts the insights that have no value across all categories and stores that
 * count in the view model's UI state. The body first flattens every category's insights into one
 * list. It then filters on `noValue` and publishes the count through a compare-and-set loop on the
 * shared `uiStateFlow`.
 */
package app.account2;

import app.model.CalneTec;
import app.model.InsightCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlattenItemsUpdater extends SuspendLambda implements Function2<List<? extends InsightCategory>, Continuation<? super Unit>, Object> {
    /**
     * Holds the category list given to `create`.
     */
    public Object items;
    public final AccountViewModel viewModel;

    public FlattenItemsUpdater(AccountViewModel viewModel,Continuation unused) {
        super(2, unused);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation unused) {
        FlattenItemsUpdater flattenItemsUpdater = new FlattenItemsUpdater(viewModel,unused);
        flattenItemsUpdater.items = obj;
        return flattenItemsUpdater;
    }

    @Override
    public final Object invoke(List<? extends InsightCategory> obj, Continuation<? super Unit> obj2) {
        FlattenItemsUpdater flattenItemsUpdater = (FlattenItemsUpdater) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        flattenItemsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Iterable categories = (Iterable) (List) this.items;
        ArrayList allInsights = new ArrayList();
        // Example: categories [a, b] and [c], where a and c have `noValue` set, flatten to [a, b,
        // c]. The filter then gives [a, c], so the stored count is 2. An empty category list
        // stores 0.
        for (Object next : categories) {
            CollectionsKt.addAll(allInsights, (Iterable) ((InsightCategory) next).insights);
        }

        List noValues = new ArrayList();

        for(Object element : allInsights){
            if(((CalneTec) element).noValue){
                noValues.add(element);
            }
        }

        HomeScreenUiState newUiState;

        // The loop retries until `compareAndSet` succeeds against the value just read. A
        // concurrent writer therefore forces a recomputed copy from its newer state instead of
        // being lost.
        while (true) {
            MutableStateFlow<HomeScreenUiState> function0 = viewModel.uiStateFlow;
            HomeScreenUiState value = function0.getValue();

            // Only the no-value count changes here; the remaining arguments are paired with a mask
            // that `copy` receives.
            newUiState = HomeScreenUiState.copy(
                value,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                0,
                null,
                0,
                0,
                0,
                noValues.size(),
                false,
                null,
                false,
                0x3BFFF
            );

            if (function0.compareAndSet(value, newUiState)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
