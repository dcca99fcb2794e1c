package app.survey3;

import ne.e_2;

/**
 * Content that draws nothing. The three shared instances differ only in kind, which gives each its
 * own identity.
 */
public final class EmptyContentLambda implements e_2 {
    public static final EmptyContentLambda NOOP_ZERO = new EmptyContentLambda(0);
    public static final EmptyContentLambda NOOP_ONE = new EmptyContentLambda(1);
    public static final EmptyContentLambda NOOP_TWO = new EmptyContentLambda(2);

    public final int kind;

    public EmptyContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Every branch does the same thing: it skips when the low bits equal 2 and the composer
        // allows it. Otherwise it returns without emitting anything.
        switch (kind) {
            case 1:
                Z.l $composer = (Z.l) o1;
                if ((((Number) o2).intValue() & 3) == 2) {
                    Z.p_2 composerImpl = (Z.p_2) $composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                    }
                }
                return Yd.A_2.a;

            case 2:
                Z.l composer = (Z.l) o1;
                if ((((Number) o2).intValue() & 3) == 2) {
                    Z.p_2 composerImpl = (Z.p_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.U();
                    }
                }
                return Yd.A_2.a;

            default:
                Z.l $composer1 = (Z.l) o1;
                int changed = ((Number) o2).intValue();
                if ((changed & 3) == 2) {
                    Z.p_2 composerImpl = (Z.p_2) $composer1;
                    if (composerImpl.G()) {
                        composerImpl.U();
                    }
                }
                return Yd.A_2.a;
        }
    }
}
