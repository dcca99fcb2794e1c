/*
 * Coroutine body that first updates the SurveyViewModel's uiState atomically. It then passes three
 * tasks to Ae.l.s in the run's receiver scope: a DelayedStartTask, a PrefetchCoordinator and a
 * SyncTrigger. The state change is stored before any task is handed over, so those tasks start
 * with the change already applied.
 */
package survey2;

import Ae.CoroutineScope;
import De.MutableStateFlow;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;

public final class ScreenStarter extends SuspendLambda implements Function2 {
    public Object scope;
    public final SurveyViewModel viewModel;

    public ScreenStarter(SurveyViewModel receiver, Continuation continuation) {
        this.viewModel = receiver;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ScreenStarter starter = new ScreenStarter(this.viewModel, completion);
        starter.scope = obj;
        return starter;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ScreenStarter starter = (ScreenStarter) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.a_2.O(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SurveyViewModel surveyViewModel = this.viewModel;
        MutableStateFlow uiState = surveyViewModel.uiState;
        // Retry until the updated state is stored by compare-and-set
        while (true) {
            Object value = uiState.getValue();
            // Under the Kotlin copy$default convention, a set bit in the mask keeps the current
            // field and a clear bit takes the value passed here. One position passes true, so
            // changing the mask or the argument order changes which fields are overwritten.
            SurveyScreenUiState update = SurveyScreenUiState.copy$default((SurveyScreenUiState) value, null, false, null, 0, false, false, true, null, false, null, 0, 7929);
            // compareAndSet compares against the exact value read above. If another writer
            // replaced it in between, the call fails and the copy is rebuilt from the newer state.
            if (uiState.compareAndSet(value, update)) {
                break;
            }
        }
        // The tasks are handed over only after the loop exits, in this order.
        Ae.l.s(coroutineScope, null, null, new DelayedStartTask(2, null), 3);
        Ae.l.s(coroutineScope, null, null, new PrefetchCoordinator(surveyViewModel, null), 3);
        Ae.l.s(coroutineScope, null, null, new SyncTrigger(surveyViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
