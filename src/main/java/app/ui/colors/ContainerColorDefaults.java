/*
 * Declares one static composition local, themeSpec, whose default comes from a ProviderFactory
 * built with the argument 15.
 */
package app.ui.colors;

import provider.ProviderFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ContainerColorDefaults {
    public static final ProvidableCompositionLocal themeSpec;

    static {
        themeSpec = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(15));
    }
}
