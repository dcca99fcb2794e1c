/*
 * Coroutine body that stops and then frees the uploads tied to one ScreenCallbacks. invoke builds
 * a fresh copy bound to the given continuation through create, runs it straight through and
 * returns Unit.
 */
package app.async;

import concurrency.CoroutineScope;

import concurrency.UploadUtils;

import coroutines.Continuation;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import results.ResultKt;

import screens.ScreenCallbacks;

public final class ReleaseResource extends SuspendLambda implements Function2 {

    public final ScreenCallbacks resource;

    public ReleaseResource(ScreenCallbacks resource, Continuation continuation) {
        super(2, continuation);
        this.resource = resource;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReleaseResource(resource, continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The scope argument is only cast. Each invoke gets its own instance, so the resource is
        // the only state shared between runs.
        ReleaseResource releaseResource = (ReleaseResource) create((CoroutineScope) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        releaseResource.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before either upload call runs. Cancelling comes before
        // releasing, and neither call suspends, so the body ends in one pass.
        ResultKt.throwOnFailure($result);
        UploadUtils.cancelUploads(resource);
        UploadUtils.releaseUploads(resource);
        return Unit.INSTANCE;
    }
}
