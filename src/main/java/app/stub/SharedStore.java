package app.stub;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import provider.ProviderFactory;

/**
 * Holds one shared composition local built once when the class loads.
 */
public abstract class SharedStore {

    public static final ProvidableCompositionLocal store = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(1));

    public static final ProvidableCompositionLocal getStore() {
        return store;
    }
}
