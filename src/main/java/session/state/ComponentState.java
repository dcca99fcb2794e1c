package session.state;

import Ae.C_2;

import De.g0_2;
import De.i_2;

import analytics3.Logger;

import v4.LoadSuspendLambda;

import app.flow.ops.BufferedCollector;

public final class ComponentState {
    public final LoadSuspendLambda config;
    public final Logger logger;
    public final C_2 lifecycle;
    public final i_2 store;

    public ComponentState(LoadSuspendLambda factory, Logger registry, Ie.d_2 key) {
        this.config = factory;
        this.logger = registry;
        this.lifecycle = key;
        // The source flow runs on the given dispatcher.
        this.store = g0_2.q((BufferedCollector) factory.b, key);
    }
}
