/*
 * Coroutine body that takes a loaded Category and writes its image id, completed label and actions
 * into the view model's UI state. The state's name argument and snackbar are kept as they were.
 * create stores the category in value, and invoke runs a fresh copy at once and returns Unit.
 */
package app.checklist.ui;

import app.model.ActionItem;
import app.model.Category;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Copies a loaded category into the view model's UI state.
 */
public final class StateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PlanDetailViewModel store;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateSuspendLambda lambda = new StateSuspendLambda(this.store, continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object category, Object continuation) {
        StateSuspendLambda lambda = (StateSuspendLambda) create(category, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public StateSuspendLambda(PlanDetailViewModel store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    /**
     * Invoke suspend.
     *
     * @param result the result to resume with
     * @return the object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A category left unset, as when invokeSuspend runs without create, makes getActions throw
        // NullPointerException.
        Category category = (Category) this.value;
        MutableStateFlow flow = this.store._uiState;
        // Compare-and-set loop: it reads the current state, builds the new one from it, and writes
        // only if no other writer replaced the state in between. Otherwise it reads again and
        // rebuilds, so a concurrent change to name or snackbar is not overwritten.
        while (true) {
            Object value = flow.getValue();
            PlanDetailScreenUiState planDetailScreenUiState = (PlanDetailScreenUiState) value;

            Iterable actions = (Iterable) category.getActions();
            // collectionSizeOrDefault takes the size of actions when it is a Collection and falls
            // back to 10 otherwise; empty actions give an empty card list.
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
            for (Object item : actions) {
                // Cards are rebuilt on every retry, one per action in the same order.
                destination.add(new Card((ActionItem) item));
            }
            kotlinx.collections.immutable.ImmutableList cards = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(destination);
            String completedLabel = category.getCompletedLabel();
            if (flow.compareAndSet(value, planDetailScreenUiState.copy(planDetailScreenUiState.getNameArg(), category.getImageId(), completedLabel, cards, planDetailScreenUiState.getSnackbar()))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
