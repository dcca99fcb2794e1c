/*
 * Holds a static composition local separate from DefaultStore's. When no provider sets a value,
 * its default comes from ProviderFactory(10).
 */
package app.ui.effect;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import provider.ProviderFactory;

public abstract class ItemStore {
    public static final ProvidableCompositionLocal store;

    static {
        ProviderFactory providerFactory = new ProviderFactory(10);
        store = CompositionLocalKt.staticCompositionLocalOf((ProviderFactory) providerFactory);
    }
}
