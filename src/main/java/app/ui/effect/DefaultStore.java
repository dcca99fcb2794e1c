/*
 * Holds one static composition local. When nothing higher in the composition provides a value, its
 * default comes from ProviderFactory(9).
 */
package app.ui.effect;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import provider.ProviderFactory;

public abstract class DefaultStore {
    public static final ProvidableCompositionLocal store;

    static {
        ProviderFactory providerFactory = new ProviderFactory(9);
        store = CompositionLocalKt.staticCompositionLocalOf((ProviderFactory) providerFactory);
    }
}
