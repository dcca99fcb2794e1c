/*
 * Holds one composable lambda wrapping BottomSpacerItem.INSTANCE, created once when the class
 * loads.
 */
package evaluation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ConfigHolder {
    public static final ComposableLambdaImpl DEFAULT_CONFIG = new ComposableLambdaImpl(819780114, false, BottomSpacerItem.INSTANCE);
}
