/*
 * Replays a screen call chosen by variant. It forwards the stored content, the composer from the
 * first argument, a change mask built from the stored changed field, and flags.
 */
package app.survey3;

import ne.e_2;

public final class DispatchLambda implements e_2 {
    public final int variant;
    public final m0.l content;
    public final int changed;
    public final int flags;

    public DispatchLambda(
            m0.l content,
            int changed,
            int flags,
            int variant
    ) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Integer
        // argument.
        int $changed = (Integer) o2;

        // variant 0 renders the panel screen, anything else the form screen
        switch (variant) {
            case 0: {
                // Both branches set the lowest bit of changed before i7.d_2.q, so changed = 0 goes
                // in as 1 either way. Only the target screen differs.
                int $dirty = i7.d_2.q(changed | 1);
                panels.PanelScreens.PanelScreen(
                        content,
                        (Z.l) o1,
                        $dirty, flags
                );
                return Yd.A_2.a;
            }
            // Every variant other than 0, negatives included, lands here.
            default: {
                int $dirty = i7.d_2.q(changed | 1);
                forms.FormScreens.FormScreen(
                        content,
                        (Z.l) o1,
                        $dirty, flags
                );
                return Yd.A_2.a;
            }
        }
    }
}
