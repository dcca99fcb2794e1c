package app.survey3;

import W.Q0_2;
import dimens.Dimens;
import icons.Icon;
import ne.e_2;

/**
 * Shows an icon view, or a progress indicator in its place.
 */
public final class IconOrTextLambda implements e_2 {
    public final boolean showIcon;
    public final long color;
    public final Icon icon;
    public final long textColor;
    public final TextStyleSpec textStyle;

    public IconOrTextLambda(
            boolean showIcon,
            long color,
            Icon icon,
            long textColor,
            TextStyleSpec textStyle
    ) {
        this.showIcon = showIcon;
        this.color = color;
        this.icon = icon;
        this.textColor = textColor;
        this.textStyle = textStyle;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Z.l composer = (Z.l) o1;
        int changed = ((Number) o2).intValue();

        if ((changed & 3) == 2 && ((Z.p_2) composer).G()) {
            ((Z.p_2) composer).U();
            return Yd.A_2.a;
        }

        Z.p_2 composerImpl = (Z.p_2) composer;
        // The flag name is inverted here: false draws the icon, true draws the 14-unit indicator.
        if (!showIcon) {
            // The two branches use different group keys so the composer can tell them apart, and
            // each group is closed after drawing.
            composerImpl.a0(-1217445199);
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
            composerImpl.t(false);

        } else {
            composerImpl.a0(-1217630517);
            // Size and stroke width go through Dimens.scaledDp, so they follow the display scale
            // and are not fixed pixels.
            float size = Dimens.scaledDp(14, composerImpl, 6);
            m0.l modifier = androidx.compose.foundation.layout.d_2.j(m0.i_2.z, size);
            float strokeWidth = Dimens.scaledDp(2, composerImpl, 6);
            Q0_2.b(modifier, color, strokeWidth, 0L, 0, composerImpl, 0, 24);
            composerImpl.t(false);
        }

        return Yd.A_2.a;
    }
}
