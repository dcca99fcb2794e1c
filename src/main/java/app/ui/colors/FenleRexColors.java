package app.ui.colors;

import graphics.ColorConstants;
import graphics.ColorValues;

import provider.ProviderFactory;

import runtime.StaticLocal;

public abstract class FenleRexColors {
    public static final long primaryColor;
    public static final long onPrimaryColor;
    public static final StaticLocal materialTheme;
    public static final FenleRexV2Colors colors;

    static {
        ColorValues.fromArgb(4281355880L);
        ColorValues.fromArgb(4294597946L);
        ColorValues.fromArgb(4284328127L);
        long white = ColorValues.fromArgb(4294967295L);
        ColorValues.fromArgb(4292664540L);
        ColorValues.fromArgb(4290888129L);
        long shadow = ColorValues.fromArgb(4280295456L);
        ColorValues.fromArgb(4279316807L);
        primaryColor = ColorValues.fromArgb(4280912042L);
        onPrimaryColor = ColorValues.fromArgb(4280988556L);
        long surface = ColorValues.fromArgb(4292930032L);
        long darkNavy = ColorValues.fromArgb(4279316807L);
        long secondary = ColorValues.fromArgb(4281355880L);
        long error = ColorValues.fromArgb(4293019465L);
        long tertiary = ColorValues.fromArgb(4294209107L);
        long secondaryVariant = ColorValues.fromArgb(4285041062L);
        long outline = ColorValues.fromArgb(4290888129L);
        // materialTheme is created once, at class load.
        materialTheme = new StaticLocal(new ProviderFactory(14));
        // Each of the four roles puts its base color in the main and on-container slots, white in
        // the on slot, and the base at 0.1 alpha in the container slot. Only 25 values are passed,
        // because the constructor derives the last two.
        colors = new FenleRexV2Colors(onPrimaryColor, white, ColorConstants.withAlpha(0.1f, onPrimaryColor), onPrimaryColor, secondary, white, ColorConstants.withAlpha(0.1f, secondary), secondary, tertiary, white, ColorConstants.withAlpha(0.1f, tertiary), tertiary, error, white, ColorConstants.withAlpha(0.1f, error), error, surface, secondary, white, darkNavy, white, secondaryVariant, darkNavy, shadow, outline);
    }
}
