/*
 * Coroutine body that launches three child coroutines for one SummaryViewModel: fetchSummary,
 * collectLanguage and loadLongevityPlan. create returns a new instance bound to the given scope,
 * and invoke builds one and runs its body directly. invokeSuspend starts the children with default
 * start mode and no extra context. It returns Unit at once, and the children run on in the scope.
 */
package app.paywall2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MainLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Filled only by create; invokeSuspend casts it to CoroutineScope, so instances must come from
   * create.
   */
  public Object scope;
  public final SummaryViewModel viewModel;

  public MainLauncher(SummaryViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    MainLauncher launcher = new MainLauncher(this.viewModel, completion);
    launcher.scope = value;
    return launcher;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    MainLauncher launcher = (MainLauncher) this.create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // invokeSuspend never suspends here, since launch is not a suspending call, so its result is
    // ignored.
    launcher.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume is rethrown before any child is launched.
    ResultKt.throwOnFailure(result);
    CoroutineScope scope = (CoroutineScope) this.scope;
    SummaryViewModel model = this.viewModel;
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> FetchSummaryContinuationKt.fetchSummary(model, c));
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectLanguageContinuationKt.collectLanguage(model, c));
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LoadLongevityPlanContinuationKt.loadLongevityPlan(model, c));
    return Unit.INSTANCE;
  }
}
