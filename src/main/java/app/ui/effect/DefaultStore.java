package app.ui.effect;

import Z.V0_2;
import provider.ProviderFactory;

public abstract class DefaultStore {
    public static final V0_2 store;

    static {
        // The factory argument 9 selects the provider this store wraps.
        ProviderFactory providerFactory = new ProviderFactory(9);
        store = new V0_2((ProviderFactory) providerFactory);
    }
}
