/*
 * Builds a fixed set of colors once, at class initialization, and assembles them into the shared
 * FenleRexV2Colors instance. It also exposes two of those colors and a static composition local.
 * Each container role is its accent color at 0.1 alpha, and each on-accent role is white.
 */
package app.ui.colors;

import androidx.compose.ui.graphics.ColorKt;

import graphics.ColorConstants;

import provider.ProviderFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class FenleRexColors {
    public static final long primaryColor;
    public static final long onPrimaryColor;
    public static final ProvidableCompositionLocal materialTheme;
    public static final FenleRexV2Colors colors;

    static {
        ColorKt.Color(4281355880L);
        ColorKt.Color(4294597946L);
        ColorKt.Color(4284328127L);
        long white = ColorKt.Color(4294967295L);
        ColorKt.Color(4292664540L);
        ColorKt.Color(4290888129L);
        long shadow = ColorKt.Color(4280295456L);
        ColorKt.Color(4279316807L);
        primaryColor = ColorKt.Color(4280912042L);
        onPrimaryColor = ColorKt.Color(4280988556L);
        long surface = ColorKt.Color(4292930032L);
        long darkNavy = ColorKt.Color(4279316807L);
        long secondary = ColorKt.Color(4281355880L);
        long error = ColorKt.Color(4293019465L);
        long tertiary = ColorKt.Color(4294209107L);
        long secondaryVariant = ColorKt.Color(4285041062L);
        long outline = ColorKt.Color(4290888129L);
        materialTheme = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(14));
        // Arguments follow the FenleRexV2Colors constructor order from primary to outline. That
        // constructor copies outline into outlineVariant, so no separate variant color is passed.
        // The four 0.1-alpha values are computed here from the same locals passed in the
        // neighbouring accent slots, so changing an accent local also changes its container.
        colors = new FenleRexV2Colors(onPrimaryColor, white, ColorConstants.withAlpha(0.1f, onPrimaryColor), onPrimaryColor, secondary, white, ColorConstants.withAlpha(0.1f, secondary), secondary, tertiary, white, ColorConstants.withAlpha(0.1f, tertiary), tertiary, error, white, ColorConstants.withAlpha(0.1f, error), error, surface, secondary, white, darkNavy, white, secondaryVariant, darkNavy, shadow, outline);
    }
}
