/*
 * Captures the arguments of a navigate call and, when invoked, replays them through
 * DocumentViewNavigation.navigate. It passes the given composer and a change mask built from the
 * stored changed field.
 */
package app.survey3;

import app.navigation.documents.DocumentViewNavigation;
import ne.e_2;

public final class ForwardLambda implements e_2 {

    /**
     * navigate receives these values by position, so swapping fields here swaps them in the call.
     */
    public final int first;
    public final int second;
    public final long firstColor;
    public final long secondColor;
    public final m0.l modifier;
    public final float alpha;
    public final E.Y_2 textStyle;
    public final int changed;
    public final int flags;

    public ForwardLambda(
            int first,
            int second,
            long firstColor,
            long secondColor,
            m0.l modifier,
            float alpha,
            E.Y_2 textStyle,
            int changed,
            int flags
    ) {
        this.first = first;
        this.second = second;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.modifier = modifier;
        this.alpha = alpha;
        this.textStyle = textStyle;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Z.l composer = (Z.l) o1;
        Integer changedValue = (Integer) o2;
        // The captured changed value, not the invoke argument, is forwarded. Its lowest bit is set
        // and it passes through i7.d_2.q, so changed = 2 goes in as 3.
        int dirty = i7.d_2.q(changed | 1);
        DocumentViewNavigation.navigate(
                first,
                second,
                firstColor,
                secondColor,
                modifier,
                alpha,
                textStyle,
                composer,
                dirty,
                flags
        );
        // Returns Yd.A_2.a once navigate returns.
        return Yd.A_2.a;
    }
}
