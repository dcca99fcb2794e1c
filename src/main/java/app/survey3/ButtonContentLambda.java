/*
 * Holds the inputs for an icon button and, when invoked with a composer and a change mask, draws
 * that button through LetterOnlyFilter.LETTERS_FILTER.DrawIconButton, unless the composer check
 * lets the call end early.
 */
package app.survey3;

import icons.Icon;
import ne.a_2;
import ne.e_2;

public final class ButtonContentLambda implements e_2 {
    public final a_2 onClick;
    public final Icon painter;
    public final long color;
    public final boolean enabled;
    public final boolean selected;

    public ButtonContentLambda(
            Icon painter,
            long color,
            a_2 onClick,
            boolean enabled,
            boolean selected
    ) {
        this.painter = painter;
        this.color = color;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Z.l $composer = (Z.l) o1;
        int changed = ((Number) o2).intValue();

        // A mask whose low two bits equal 2 (for example 6, since 6 & 3 = 2), together with G()
        // returning true, makes the call run U() and return without drawing.
        if ((changed & 3) == 2 && ((Z.p_2) $composer).G()) {
            ((Z.p_2) $composer).U();
            return Yd.A_2.a;
        }

        // A null painter draws nothing, but the method still returns the same value as on the
        // drawn path.
        if (painter != null) {
            LetterOnlyFilter.LETTERS_FILTER.DrawIconButton(
                    painter,
                    color,
                    onClick,
                    null,
                    enabled,
                    selected,
                    $composer,
                    1572864,
                    8
            );
        }

        return Yd.A_2.a;
    }
}
