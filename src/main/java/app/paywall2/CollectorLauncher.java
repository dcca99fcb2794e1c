/*
 * Coroutine body that, once started in a scope, launches four child coroutines for one
 * PaywallViewModel: collectProducts, collectPaywallState, updateUiState and purchaseFlow. create
 * binds a fresh instance to the scope it receives, invoke builds one and runs its body, and
 * invokeSuspend does the launching. The children use no extra context and the default start mode,
 * so they run concurrently in that scope. The body returns without waiting for any of them.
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

public final class CollectorLauncher extends SuspendLambda implements Function2 {
  /**
   * Set only by create. invokeSuspend casts it to CoroutineScope, so an instance must come from
   * create before its body runs.
   */
  public Object scope;
  public final PaywallViewModel viewModel;

  public CollectorLauncher(PaywallViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    CollectorLauncher launcher = new CollectorLauncher(this.viewModel, completion);
    launcher.scope = value;
    return launcher;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    CollectorLauncher launcher = (CollectorLauncher) this.create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // The body always returns Unit here because launch does not suspend, so its result can be
    // dropped.
    launcher.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume is rethrown before any child is launched.
    ResultKt.throwOnFailure(result);
    CoroutineScope scope = (CoroutineScope) this.scope;
    PaywallViewModel model = this.viewModel;
    // The lambdas capture model rather than this, so each child refers only to the view model.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectProductsContinuationKt.collectProducts(model, c));
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CollectPaywallStateContinuationKt.collectPaywallState(model, c));
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> UpdateUiStateContinuationKt.updateUiState(model, c));
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> PurchaseFlowContinuationKt.purchaseFlow(model, c));
    return Unit.INSTANCE;
  }
}
