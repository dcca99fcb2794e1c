/*
 * Composable body that draws nothing: it takes a Composer and an integer of change flags, and its
 * only work is to skip to the end of its group when the composer allows it. It always returns
 * Unit.
 */
package app.habits.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ComposableRenderer implements kotlin.jvm.functions.Function2 {
    public static final ComposableRenderer INSTANCE = new ComposableRenderer();

    @Override
    public final Object invoke(Object composer, Object composition) {
        Composer composablePromise = (Composer) composer;
        // Nothing changed: let the composer skip this group when it can.
        if ((((Number) composition).intValue() & 3) == 2) {
            // With flags 6, 6 & 3 = 2 enters this branch; with 3 or 1 the branch is passed over
            // and the composer is left untouched.
            ComposerImpl composerImpl = (ComposerImpl) composablePromise;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
