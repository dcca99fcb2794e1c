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
        Z.l composer = (Z.l) obj;
        // Low bits equal to 2 mean nothing changed; when the composer allows it, the group is
        // skipped.
        if ((((Number) changed).intValue() & 3) == 2) {
            Z.p_2 composerImpl = (Z.p_2) composer;
            if (composerImpl.G()) {
                composerImpl.U();
            }
        }
        return Unit.INSTANCE;
    }
}
