/*
 * Coroutine body that hands two tasks for a SurveyViewModel to Ae.l.s: a PageListBuilder over a
 * b_2 source, and a PageRefreshTask for one SurveyQuestion. The scope comes from create's first
 * argument, so both tasks get the receiver scope of the current run, not one fixed at
 * construction.
 */
package survey2;

import Ae.CoroutineScope;
import Yd.Unit;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;
import xe.b_2;

public final class LoadPagesLauncher extends SuspendLambda implements Function2 {
    public Object scope;
    public final SurveyViewModel viewModel;
    public final b_2 source;
    public final SurveyQuestion page;

    public LoadPagesLauncher(SurveyViewModel receiver, b_2 source, SurveyQuestion page, Continuation continuation) {
        this.viewModel = receiver;
        this.source = source;
        this.page = page;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoadPagesLauncher launcher = new LoadPagesLauncher(this.viewModel, this.source, this.page, completion);
        // The scope must be set here before invokeSuspend reads and casts it. An instance made by
        // the constructor alone has a null scope.
        launcher.scope = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        LoadPagesLauncher launcher = (LoadPagesLauncher) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.a_2.O(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // PageListBuilder is passed to Ae.l.s before PageRefreshTask, and both calls use the same
        // scope and argument 3.
        Ae.l.s(coroutineScope, null, null, new PageListBuilder(this.viewModel, this.source, null), 3);
        Ae.l.s(coroutineScope, null, null, new PageRefreshTask(this.viewModel, this.page, null), 3);
        return Unit.INSTANCE;
    }
}
