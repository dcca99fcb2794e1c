/*
 * Stateless composable content that emits nothing; it holds no fields, so the single shared
 * INSTANCE serves every use.
 */
package app.checklist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that draws nothing; it only skips when allowed.
 */
public final class SingletonEffect implements Function2 {
    public static final SingletonEffect INSTANCE = new SingletonEffect();

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only when the low two bits of changed are 2 and the composer is skipping does it call
        // skipToGroupEnd; otherwise it simply returns.
        if ((((Number) changed).intValue() & 3) == 2) {
            androidx.compose.runtime.Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
