/*
 * Builds a clickable surface. It animates an alpha value, wraps the click handler, and remembers a
 * click action and an alpha getter in composer slots. It then hands these, with the stored
 * styling, to android.support.v4.media.session.b_2.a. Each remembered object is rebuilt only when
 * its key object changes or its slot is still empty, so other recompositions reuse the stored
 * instance.
 */
package app.survey3;

import android.content.Context;
import app.review.AnimatedValueGetter;
import ne.a_2;
import ne.e_2;

public final class ClickableSurfaceContent implements e_2 {
    public final boolean enabled;
    public final boolean selected;
    public final a_2 onClick;
    public final Yd.k_2 interactionSource;
    public final m0.l modifier;
    public final s0.F_2 colors;
    public final A.v_2 border;
    public final long elevation;
    public final D.l shape;
    public final e_2 content;
    public final Context context;
    public final float minSize;

    public ClickableSurfaceContent(
            boolean enabled,
            boolean selected,
            a_2 onClick,
            Yd.k_2 interactionSource,
            m0.l modifier,
            s0.F_2 colors,
            A.v_2 border,
            long elevation,
            D.l shape,
            e_2 content,
            Context context,
            float minSize
    ) {
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.border = border;
        this.elevation = elevation;
        this.shape = shape;
        this.content = content;
        this.context = context;
        this.minSize = minSize;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Z.l $composer = (Z.l) o1;
        int changed = ((Number) o2).intValue();

        if ((changed & 3) == 2 && ((Z.p_2) $composer).G()) {
            ((Z.p_2) $composer).U();
            return Yd.A_2.a;
        }

        // The target alpha is 0.6 only when the surface is disabled yet selected; every other
        // combination targets 1. The object from z.e_2.s(250, 0, null, 6) is passed as the second
        // argument.
        Z.U0_2 alpha = z.h_2.b(
                !enabled && selected ? 0.6f : 1f,
                z.e_2.s(250, 0, null, 6),
                "Clickable Surface Alpha",
                $composer,
                3120,
                20
        );

        // The remembered ClickActionLambda holds the result of Z.q_2.Q, not onClick itself.
        Z.X_2 currentOnClick = Z.q_2.Q(
                onClick,
                $composer,
                0
        );

        Z.p_2 composerImpl = (Z.p_2) $composer;
        // Each remember block opens with a0 and a fixed key and closes with t(false). Keep these
        // calls paired and in this order around P and m0.
        composerImpl.a0(-1937154883);
        boolean invalid = composerImpl.g(interactionSource);

        Object remembered = composerImpl.P();
        Z.S_2 empty = Z.k_2.a;
        // A new ClickActionLambda is stored with m0 when g reports a change for interactionSource
        // or P returns the same object as Z.k_2.a. Otherwise the stored instance is reused.
        if (invalid || remembered == empty) {
            remembered = new ClickActionLambda(currentOnClick, context, interactionSource, minSize);
            composerImpl.m0(remembered);
        }

        a_2 clickAction = (a_2) remembered;
        composerImpl.t(false);

        composerImpl.a0(-1937138307);
        // The alpha getter is keyed on the alpha object and is rebuilt only when g reports it
        // changed. AnimatedValueGetter receives 5 as its second argument.
        invalid = composerImpl.g(alpha);
        remembered = composerImpl.P();
        if (invalid || remembered == empty) {
            remembered = new AnimatedValueGetter(alpha, 5);
            composerImpl.m0(remembered);
        }

        a_2 alphaGetter = (a_2) remembered;
        composerImpl.t(false);

        // enabled is passed straight through, so a disabled surface still receives the click
        // action and alpha getter. The trailing 0 is the last argument.
        android.support.v4.media.session.b_2.a(
                modifier,
                colors,
                border,
                elevation,
                shape,
                enabled,
                clickAction,
                alphaGetter,
                content,
                composerImpl,
                0
        );

        return Yd.A_2.a;
    }
}
