/*
 * Coroutine body that launches two children for one ProductViewModel, observeProducts and
 * observePlan, in the scope it was created for. create binds a fresh instance to that scope, and
 * invoke builds one and runs its body directly. The body returns Unit without waiting for either
 * child.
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

public final class RefreshLauncher extends SuspendLambda implements Function2 {
  /**
   * Assigned only in create and read as a CoroutineScope by invokeSuspend.
   */
  public Object scope;
  public final ProductViewModel viewModel;

  public RefreshLauncher(ProductViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    RefreshLauncher launcher = new RefreshLauncher(this.viewModel, completion);
    launcher.scope = value;
    return launcher;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    RefreshLauncher launcher = (RefreshLauncher) this.create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    launcher.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume is rethrown before either child starts.
    ResultKt.throwOnFailure(result);
    CoroutineScope scope = (CoroutineScope) this.scope;
    ProductViewModel model = this.viewModel;
    // Both lambdas capture only model, so the children hold the view model and not this launcher.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ObserveProductsContinuationKt.observeProducts(model, c));
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ObservePlanContinuationKt.observePlan(model, c));
    return Unit.INSTANCE;
  }
}
