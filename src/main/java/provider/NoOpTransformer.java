/*
 * Credential provider whose signIn returns Unit at once without suspending, so neither onSuccess
 * nor onFailure is ever called.
 */
package provider;

import app.auth.google.CredentialProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Implementation that returns Unit without invoking either callback.
 */
public final class NoOpTransformer implements CredentialProvider {

    @Override
    public final Object signIn(Function1 onSuccess, Function1 onFailure, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
