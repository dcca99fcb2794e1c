package provider;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holds the local whose default value comes from ProviderFactory kind 0.
 */
public abstract class ProviderHolder {
    public static final ProvidableCompositionLocal PROVIDER;

    static {
        // Kind 0 makes the local's default a NoOpTransformer, which never calls its callbacks.
        ProviderFactory factory = new ProviderFactory(0);
        PROVIDER = CompositionLocalKt.staticCompositionLocalOf(factory);
    }
}
