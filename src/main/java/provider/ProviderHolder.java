package provider;

import Z.V0_2;

/**
 * Holds the local whose default value comes from ProviderFactory kind 0.
 */
public abstract class ProviderHolder {
    public static final V0_2 PROVIDER;

    static {
        // Kind 0 makes the local's default a NoOpTransformer, which never calls its callbacks.
        ProviderFactory factory = new ProviderFactory(0);
        PROVIDER = new V0_2(factory);
    }
}
