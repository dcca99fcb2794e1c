/*
 * Runs exactly two Ae.J_2 calls on target when disposed. The kind given at construction picks
 * which pair runs and in what order; target and kind are fixed once built.
 */
package app.checklist.ui;

import screen.ScreenCallbacks;

/**
 * Disposes the target; which calls are made depends on kind.
 */
public final class CacheDisposable implements Z.G_2 {
    public final int kind;
    public final ScreenCallbacks target;

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public CacheDisposable(ScreenCallbacks target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // Kind 0 calls w then o, kind 1 calls o then v, and kind 6 calls w then p. Kinds 2 to 5
        // and every other value, negatives included, call v then o.
        switch (kind) {
            case 0:
                Ae.J_2.w(this.target);
                Ae.J_2.o(this.target);
                return;
            case 1:
                Ae.J_2.o(this.target);
                Ae.J_2.v(this.target);
                return;
            case 2:
                Ae.J_2.v(this.target);
                Ae.J_2.o(this.target);
                return;
            case 3:
                Ae.J_2.v(this.target);
                Ae.J_2.o(this.target);
                return;
            case 4:
                Ae.J_2.v(this.target);
                Ae.J_2.o(this.target);
                return;
            case 5:
                Ae.J_2.v(this.target);
                Ae.J_2.o(this.target);
                return;
            case 6:
                Ae.J_2.w(this.target);
                Ae.J_2.p(this.target);
                return;
            default:
                Ae.J_2.v(this.target);
                Ae.J_2.o(this.target);
                return;
        }
    }
}
