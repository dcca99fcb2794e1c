/*
 * Stores the fifteen arguments of an input field call and, when invoked, replays them through
 * forms.FormScreens.InputField with the composer from the first argument. Two change masks are
 * built from the stored values, and flags goes through unchanged.
 */
package app.survey3;

import W.O1_2;
import icons.Icon;
import ne.a_2;
import ne.e_2;
import ne.f_2;

public final class InputFieldLambda implements e_2 {

    public final String value;
    public final m0.l modifier;
    public final boolean enabled;
    public final String label;
    public final long textColor;
    public final Icon icon;
    public final long containerColor;
    public final boolean singleLine;
    public final long cursorColor;
    public final O1_2 shape;
    public final a_2 onClick;
    public final f_2 interactionSource;
    public final int changed;
    public final int changedFlags;
    public final int flags;

    public InputFieldLambda(
            String value,
            m0.l modifier,
            boolean enabled,
            String label,
            long textColor,
            Icon icon,
            long containerColor,
            boolean singleLine,
            long cursorColor,
            O1_2 shape,
            a_2 onClick,
            f_2 interactionSource,
            int changed,
            int changedFlags,
            int flags
    ) {
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.textColor = textColor;
        this.icon = icon;
        this.containerColor = containerColor;
        this.singleLine = singleLine;
        this.cursorColor = cursorColor;
        this.shape = shape;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Z.l $composer = (Z.l) o1;
        // Unboxing throws NullPointerException if the second argument is null.
        int changedValue = (Integer) o2;

        // Only the first mask gets its lowest bit set before i7.d_2.q; changedFlags goes through
        // i7.d_2.q as it is. With changed = 0 and changedFlags = 0, the inputs are 1 and 0.
        int $changed = i7.d_2.q(changed | 1);
        int $changed1 = i7.d_2.q(changedFlags);

        // Arguments follow the field order, then the composer, the two masks and flags. InputField
        // takes them by position, so any reordering of fields must be matched in this call.
        forms.FormScreens.InputField(
                value,
                modifier,
                enabled,
                label,
                textColor,
                icon,
                containerColor,
                singleLine,
                cursorColor,
                shape,
                onClick,
                interactionSource,
                $composer,
                $changed,
                $changed1,
                flags
        );

        return Yd.A_2.a;
    }
}
