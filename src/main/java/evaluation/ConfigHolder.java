package evaluation;

import composition.ComposableLambda;

/**
 * Built once when the class loads and shared by every caller.
 */
public abstract class ConfigHolder {
    public static final ComposableLambda DEFAULT_CONFIG = new ComposableLambda(819780114, false, BottomSpacerItem.INSTANCE);
}
