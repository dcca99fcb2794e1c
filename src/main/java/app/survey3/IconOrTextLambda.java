/*
 * On each invocation, draws either an icon view or, when showIcon is true, a sized element from
 * Q0_2.b. Nothing is drawn when the composer is skipping and the mask allows it. Each branch sits
 * in its own replaceable group.
 */
package app.survey3;

import W.Q0_2;
import dimens.Dimens;
import icons.Icon;
import kotlin.jvm.functions.Function2;

public final class IconOrTextLambda implements Function2<Object, Object, Object> {
    public final boolean showIcon;
    public final long color;
    public final Icon icon;
    public final long textColor;
    public final components.IconStyle textStyle;

    public IconOrTextLambda(
            boolean showIcon,
            long color,
            Icon icon,
            long textColor,
            components.IconStyle textStyle
    ) {
        this.showIcon = showIcon;
        this.color = color;
        this.icon = icon;
        this.textColor = textColor;
        this.textStyle = textStyle;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changed = ((Number) o2).intValue();

        // Skips when the low two bits of changed equal 2 and the composer is skipping, for example
        // with changed = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }

        androidx.compose.runtime.Composer composerImpl = composer;
        // A false showIcon draws the icon through IconViews.IconView, and a true one draws the
        // Q0_2.b element instead.
        if (!showIcon) {
            // Each branch has its own group key, so the composer can tell the two layouts apart
            // when showIcon flips between calls.
            composerImpl.startReplaceableGroup(-1217445199);
            iconviews.IconViews.IconView(
                    icon,
                    null,
                    textColor,
                    color,
                    textStyle,
                    0,
                    composerImpl,
                    0,
                    34
            );
            composerImpl.endReplaceableGroup();

        } else {
            composerImpl.startReplaceableGroup(-1217630517);
            // Size and stroke width come from Dimens.scaledDp applied to 14 and 2, not from fixed
            // values.
            float size = Dimens.scaledDp(14, composerImpl, 6);
            androidx.compose.ui.Modifier modifier = iconviews.IconViews.sized(size);
            float strokeWidth = Dimens.scaledDp(2, composerImpl, 6);
            // color goes in second and strokeWidth third. textColor and textStyle are used only in
            // the icon branch.
            Q0_2.b(modifier, color, strokeWidth, 0L, 0, composerImpl, 0, 24);
            composerImpl.endReplaceableGroup();
        }

        return kotlin.Unit.INSTANCE;
    }
}
