/*
 * Coroutine body that reads the current questions from SurveyViewModel.uiState and picks one with
 * Zd.m.u0. It passes a LoadPagesLauncher for both to Ae.l.s, in the receiver scope set by create.
 * A UiActionHandler built from the view model and that same question is then registered on the
 * returned object through invokeOnCompletion.
 */
package survey2;

import Ae.CoroutineScope;
import Yd.Unit;
import app.review.UiActionHandler;
import de.Continuation;
import ee.CoroutineSingletons;
import fe.SuspendLambda;
import ne.Function2;
import xe.b_2;

public final class PageLoader extends SuspendLambda implements Function2 {
    public Object scope;
    public final SurveyViewModel viewModel;

    public PageLoader(SurveyViewModel receiver, Continuation continuation) {
        this.viewModel = receiver;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PageLoader loader = new PageLoader(this.viewModel, completion);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        PageLoader loader = (PageLoader) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        pe.a_2.O(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SurveyViewModel surveyViewModel = this.viewModel;
        // The questions are read once, here. Later uiState updates do not change the source or
        // question already handed to LoadPagesLauncher.
        b_2 source = ((SurveyScreenUiState) surveyViewModel.uiState.getValue()).questions;
        SurveyQuestion firstQuestion = (SurveyQuestion) Zd.m.u0(source);
        // The handler and the launcher receive the same firstQuestion instance, so the completion
        // step refers to the question the launcher was given.
        Ae.l.s(coroutineScope, null, null, new LoadPagesLauncher(surveyViewModel, source, firstQuestion, null), 3).invokeOnCompletion(new UiActionHandler(6, surveyViewModel, firstQuestion));
        return Unit.INSTANCE;
    }
}
