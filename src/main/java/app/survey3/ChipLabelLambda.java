/*
 * Captures the ten arguments of a call and, when invoked with a composer, replays them through
 * com.launchdarkly.sdk.android.G_2.b. The same stored values can be rerun on every invocation.
 * Only the composer comes from the invoke arguments, while the change mask is built from the
 * stored changed field.
 */
package app.survey3;

import icons.Icon;
import kotlin.jvm.functions.Function2;

public final class ChipLabelLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final Icon icon;
    public final long color;
    public final long containerColor;
    public final long contentColor;
    public final androidx.compose.foundation.layout.PaddingValues style;
    public final float alpha;
    /**
     * changed and flags are forwarded as the last two arguments. changed is adjusted in invoke,
     * while flags goes through as it is.
     */
    public final int changed;
    public final int flags;

    public ChipLabelLambda(
            String text,
            androidx.compose.ui.Modifier modifier,
            Icon icon,
            long color,
            long containerColor,
            long contentColor,
            androidx.compose.foundation.layout.PaddingValues style,
            float alpha,
            int changed,
            int flags
    ) {
        this.text = text;
        this.modifier = modifier;
        this.icon = icon;
        this.color = color;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.style = style;
        this.alpha = alpha;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        // The cast throws ClassCastException if the second argument is not an Integer.
        Integer changedValue = (Integer) o2;

        // Sets the lowest bit of the captured changed mask before passing it through i7.d_2.q. For
        // changed = 4 the input becomes 5, and for changed = 5 it stays 5.
        int dirty = i7.d_2.q(changed | 1);


        com.launchdarkly.sdk.android.G_2.b(
                text,
                modifier,
                icon,
                color,
                containerColor,
                contentColor,
                style,
                alpha,
                composer,
                dirty,
                flags
        );
        // Returns kotlin.Unit.INSTANCE whatever the forwarded call did.
        return kotlin.Unit.INSTANCE;
    }
}
