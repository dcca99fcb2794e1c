/*
 * Coroutine body that passes a PageCountLoader and then a SurveyTrigger, both bound to the same
 * SurveyViewModel, to Ae.l.s. It uses the scope it runs in. create stores its first argument as
 * that scope, so invokeSuspend must be reached through create, as invoke does.
 */
package survey2;

import Ae.CoroutineScope;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;

public final class ScreenRefresher extends SuspendLambda implements Function2 {
    public Object scope;
    public final SurveyViewModel viewModel;

    public ScreenRefresher(SurveyViewModel receiver, Continuation continuation) {
        this.viewModel = receiver;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ScreenRefresher refresher = new ScreenRefresher(this.viewModel, completion);
        refresher.scope = obj;
        return refresher;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ScreenRefresher refresher = (ScreenRefresher) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        refresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.a_2.O(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SurveyViewModel surveyViewModel = this.viewModel;
        // Both tasks get a null continuation at construction and share the same scope and argument
        // 3.
        Ae.l.s(coroutineScope, null, null, new PageCountLoader(surveyViewModel, null), 3);
        Ae.l.s(coroutineScope, null, null, new SurveyTrigger(surveyViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
