package app.ui.colors;

import provider.ProviderFactory;

import runtime.StaticLocal;

public abstract class ContainerColorDefaults {
    public static final StaticLocal themeSpec;

    static {
        // themeSpec is created once, at class load, from ProviderFactory(15).
        themeSpec = new StaticLocal(new ProviderFactory(15));
    }
}
