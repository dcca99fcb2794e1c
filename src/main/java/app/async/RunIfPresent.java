/*
 * Coroutine body that runs a callback only once its owner reports a created user. invoke copies
 * the lambda onto the given continuation through create and runs it synchronously, returning Unit.
 */
package app.async;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class RunIfPresent extends SuspendLambda implements Function2<Object, Object, Object> {
  public final GetStartedScreenState owner;
  public final Function0 action;

  public RunIfPresent(
      GetStartedScreenState owner,
      Function0 callback,
      Continuation continuation) {
    super(2, continuation);
    this.owner = owner;
    this.action = callback;

  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new RunIfPresent(owner, action, continuation);
  }

  @Override
  public final Object invoke(Object object, Object continuation) {
    RunIfPresent runIfPresent = (RunIfPresent) create((CoroutineScope) object, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    runIfPresent.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSingletons =
        CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    // getUserCreated is read when the body runs, not when the lambda is built, so a user created
    // in between still triggers the action. A null result skips the action without any error.
    if (this.owner.getUserCreated() != null) {
      this.action.invoke();
    }
    return Unit.INSTANCE;
  }
}
