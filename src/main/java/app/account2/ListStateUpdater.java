/*
 * Collector step that records in the view model's UI state whether the received insight category
 * list is empty. `create` stores the list on a fresh instance. `invoke` runs the body, which
 * writes the result with a compare-and-set loop on the shared `uiStateFlow`.
 */
package app.account2;

import app.model.InsightCategory;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListStateUpdater extends SuspendLambda implements Function2<List<? extends InsightCategory>, Continuation<? super Unit>, Object> {
    /**
     * The list handed to `create`; only its emptiness is used.
     */
    public Object items;
    public final AccountViewModel viewModel;

    public ListStateUpdater(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object unusedItems, Continuation completion) {
        ListStateUpdater updater = new ListStateUpdater(viewModel, completion);
        updater.items = unusedItems;
        return updater;
    }

    @Override
    public final Object invoke(List<? extends InsightCategory> p1, Continuation<? super Unit> p2) {
        ListStateUpdater result = (ListStateUpdater) create(p1, p2);
        Unit unit = Unit.INSTANCE;

        result.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        List items = (List) this.items;
        HomeScreenUiState oldValue;
        HomeScreenUiState newState;
        // The new state is rebuilt from the latest value on each pass. `compareAndSet` only
        // publishes when no other writer changed the flow since the read, so concurrent updates
        // are not overwritten.
        do {
            oldValue = (HomeScreenUiState) viewModel.uiStateFlow.getValue();

            // An empty list stores true, and any non-empty list stores false. The other arguments
            // are paired with a mask that `copy` receives.
            newState = HomeScreenUiState.copy(
                oldValue,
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
                0,
                items.isEmpty(),
                null,
                false,
                0x37FFF
            );
        } while (!viewModel.uiStateFlow.compareAndSet(oldValue, newState));

        return Unit.INSTANCE;
    }
}
