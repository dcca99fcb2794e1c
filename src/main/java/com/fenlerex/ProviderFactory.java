/*
 * Each get() returns a new RetainedLifecycleImpl; ComponentBuilder's DoubleCheck keeps only the
 * first one.
 */
package com.fenlerex;

public final class ProviderFactory implements dagger.internal.Provider<Object> {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
