/*
 * Draws a styled text label through OnboardingComposablesKt.StyledText. It uses the stored text,
 * colors and style, plus a fixed alignment, overflow and numeric arguments, unless the composer
 * check ends the call early.
 */
package app.survey3;

import ne.e_2;
import app.navigation.login.OnboardingComposablesKt;
import app.checklist.ui.UiActionLambda2;

public final class LabelContentLambda implements e_2 {
    public final String text;
    public final long textColor;
    public final long containerColor;
    public final long contentColor;
    public final U0.p_2 style;

    public LabelContentLambda(
            String text,
            long textColor,
            long containerColor,
            long contentColor,
            U0.p_2 style
    ) {
        this.text = text;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.style = style;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Z.l $composer = (Z.l) o1;
        int changed = ((Number) o2).intValue();

        // With changed & 3 equal to 2 (for example changed = 2) and G() true, U() runs and nothing
        // is drawn.
        if ((changed & 3) == 2 && ((Z.p_2) $composer).G()) {
            ((Z.p_2) $composer).U();
            return Yd.A_2.a;
        }

        // UiActionLambda2(24) and U0.w_2(0) are created on every drawing call, not remembered, so
        // StyledText receives a fresh click handler each time.
        UiActionLambda2 onClick = new UiActionLambda2(24);

        U0.w_2 textOverflow = new U0.w_2(0);

        m0.i_2 alignment = m0.i_2.z;

        // 3, 1 and Integer.MAX_VALUE sit in fixed positions after textOverflow, with null before
        // onClick. The three trailing integers are the same on every call.
        OnboardingComposablesKt.StyledText(
                text,
                alignment,
                textColor,
                containerColor,
                contentColor,
                style,
                textOverflow,
                3,
                1,
                Integer.MAX_VALUE,
                null,
                onClick,
                $composer,
                905969712,
                54,
                0
        );

        return Yd.A_2.a;
    }
}
