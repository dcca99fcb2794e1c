/*
 * Collector step that stores each received `CategoryNames` value in the view model's UI state,
 * together with whether that value is empty. `create` keeps the incoming value in `config` on a
 * fresh instance. `invoke` then runs the body, which updates the shared `uiStateFlow` with a
 * compare-and-set loop.
 */
package app.account2;

import collections.CategoryNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConfigStateUpdater extends SuspendLambda implements Function2<CategoryNames, Continuation<? super Unit>, Object> {
    /**
     * Holds the value passed to `create`, read back as `CategoryNames` in the body.
     */
    public Object config;
    public final AccountViewModel viewModel;

    public ConfigStateUpdater(AccountViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation unused) {
        ConfigStateUpdater configStateUpdater = new ConfigStateUpdater(viewModel, unused);
        configStateUpdater.config = obj;
        return configStateUpdater;
    }

    @Override
    public final Object invoke(CategoryNames obj, Continuation<? super Unit> obj2) {
        ConfigStateUpdater configStateUpdater = (ConfigStateUpdater) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        configStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CategoryNames categoryNames = (CategoryNames) config;
        // Optimistic update: read the current state, build a copy, and publish it only if no other
        // writer changed the flow in between. Otherwise retry with the newer state, so concurrent
        // updates from other collectors are not overwritten.
        while (true) {
            MutableStateFlow mutableStateFlow = viewModel.uiStateFlow;
            Object value = mutableStateFlow.getValue();
            HomeScreenUiState homeScreenUiState = (HomeScreenUiState) value;
            // Only the category names and their emptiness come from this step; the other arguments
            // are paired with a mask that `copy` receives.
            HomeScreenUiState homeScreenUiState2 = HomeScreenUiState.copy(homeScreenUiState, false, false, false, false, null, null, false, 0, null, 0, 0, 0, 0, false, categoryNames, categoryNames.isEmpty(), 65535);
            if (mutableStateFlow.compareAndSet(value, homeScreenUiState2)) {
                return Unit.INSTANCE;
            }
        }
    }
}
