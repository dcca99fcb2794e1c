package survey2;

import Ae.CoroutineScope;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function0;
import ne.Function2;

/**
 * Calls at most one callback, picked by the first non-null field of the given state.
 */
public final class ErrorDispatcher extends SuspendLambda implements Function2 {
    public final SurveyScreenUiState state;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;

    public ErrorDispatcher(SurveyScreenUiState state, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Continuation continuation) {
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        super(2, continuation);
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
        pe.a_2.O(result);
        SurveyScreenUiState state = this.state;
        // Order matters: a saved response wins over saved results, which wins over the push
        // prompt; when all are null, nothing runs.
        if (state.responseSaved != null) {
            this.onPrimary.invoke();
        } else if (state.surveyResultsSaved != null) {
            this.onSecondary.invoke();
        } else if (state.promptPushNotifications != null) {
            this.onTertiary.invoke();
        }
        return Unit.INSTANCE;
    }
}
