package app.stub;

import provider.ProviderFactory;
import state.ProviderStore;

/**
 * Holds one shared ProviderStore built once when the class loads.
 */
public abstract class SharedStore {

    public static final ProviderStore store = new ProviderStore(new ProviderFactory(1));

    public static final ProviderStore getStore() {
        return store;
    }
}
