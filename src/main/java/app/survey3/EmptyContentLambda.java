/*
 * Provides three shared content lambdas that draw nothing. Invoking any of them at most tells the
 * composer to skip to the group end. Every kind value behaves the same way, so kind only tells the
 * instances apart.
 */
package app.survey3;

import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2<Object, Object, Object> {
    /**
     * ComposableSingletons wraps these three instances. Kind 0 falls through to the default
     * branch.
     */
    public static final EmptyContentLambda NOOP_ZERO = new EmptyContentLambda(0);
    public static final EmptyContentLambda NOOP_ONE = new EmptyContentLambda(1);
    public static final EmptyContentLambda NOOP_TWO = new EmptyContentLambda(2);

    public final int kind;

    public EmptyContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 1:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) o1;
                // skipToGroupEnd runs only when the low two bits of the mask equal 2 and the
                // composer reports skipping. Mask 6 (6 & 3 = 2) with skipping on skips, while mask
                // 1 does nothing.
                if ((((Number) o2).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = $composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;

            case 2:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                if ((((Number) o2).intValue() & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;

            // Kind 0 and every value other than 1 or 2 land here, with the same logic as the other
            // cases.
            default:
                androidx.compose.runtime.Composer $composer1 = (androidx.compose.runtime.Composer) o1;
                int changed = ((Number) o2).intValue();
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = $composer1;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
