/*
 * Coroutine body that reads a SurveyScreenUiState captured at construction and runs at most one of
 * three callbacks. The checks form a priority chain. A non-null response-saved value wins over
 * saved survey results, which wins over the push-notification prompt. create copies all four
 * captured values into each new instance.
 */
package survey2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyScreenUiState state;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;

    public ErrorDispatcher(SurveyScreenUiState state, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorDispatcher(this.state, this.onPrimary, this.onSecondary, this.onTertiary, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ErrorDispatcher dispatcher = (ErrorDispatcher) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        dispatcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SurveyScreenUiState state = this.state;
        // For example, if getResponseSaved() and getPromptPushNotifications() are both non-null,
        // only onPrimary runs. If all three getters return null, no callback runs.
        if (state.getResponseSaved() != null) {
            this.onPrimary.invoke();
        } else if (state.getSurveyResultsSaved() != null) {
            this.onSecondary.invoke();
        } else if (state.getPromptPushNotifications() != null) {
            this.onTertiary.invoke();
        }
        return Unit.INSTANCE;
    }
}
