/*
 * Bundles a loader, a logger and a dispatcher, and at construction wraps the loader's b field in
 * flowOn to form store.
 */
package session.state;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import analytics3.Logger;

import v4.LoadSuspendLambda;

import app.flow.ops.BufferedCollector;

public final class ComponentState {
    public final LoadSuspendLambda config;
    public final Logger logger;
    public final CoroutineDispatcher lifecycle;
    /**
     * flowOn starts no work itself, and upstream is collected only when store is; construction
     * throws ClassCastException if factory.b is not a BufferedCollector.
     */
    public final Flow store;

    public ComponentState(LoadSuspendLambda factory, Logger registry, CoroutineDispatcher key) {
        this.config = factory;
        this.logger = registry;
        this.lifecycle = key;
        // The source flow runs on the given dispatcher.
        this.store = FlowKt.flowOn((BufferedCollector) factory.b, key);
    }
}
