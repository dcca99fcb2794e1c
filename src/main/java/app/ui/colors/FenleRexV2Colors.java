/*
 * Holds a full set of theme color roles as long values, all supplied once through a 25-argument
 * constructor and never changed afterwards. The constructor derives two more fields:
 * outlineVariant copies outline, and fallbackColor is always ColorConstants.unspecified. equals,
 * hashCode and toString all walk the same 25 supplied roles in constructor order and leave out the
 * two derived fields. Because outlineVariant follows outline and fallbackColor is a constant, two
 * instances whose supplied roles match still agree on the derived fields.
 */
package app.ui.colors;

import graphics.ColorConstants;

import strings.ToStringBuilder;

import text.FormatHelper;

import util.BooleanHasher;

public final class FenleRexV2Colors {
    /**
     * Each role field below up to outline receives the constructor argument of the same name, in
     * declaration order.
     */
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long onErrorContainer;
    public final long surface;
    public final long onSurface;
    public final long surfaceContainerLowest;
    public final long inverseSurface;
    public final long inverseOnSurface;
    public final long secondaryVariant;
    public final long onSecondaryVariant;
    public final long shadow;
    public final long outline;
    /**
     * Has no constructor argument of its own and always holds the outline value.
     */
    public final long outlineVariant;
    /**
     * Never set from an argument, so every instance holds ColorConstants.unspecified here.
     */
    public final long fallbackColor;

    /**
     * All 25 parameters are positional longs with no type distinction. Swapping two arguments
     * still compiles and silently moves colors between roles, so callers must match this exact
     * order.
     */
    public FenleRexV2Colors(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long error, long onError, long errorContainer, long onErrorContainer, long surface, long onSurface, long surfaceContainerLowest, long inverseSurface, long inverseOnSurface, long secondaryVariant, long onSecondaryVariant, long shadow, long outline) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceContainerLowest = surfaceContainerLowest;
        this.inverseSurface = inverseSurface;
        this.inverseOnSurface = inverseOnSurface;
        this.secondaryVariant = secondaryVariant;
        this.onSecondaryVariant = onSecondaryVariant;
        this.shadow = shadow;
        this.outline = outline;
        // Reuses the outline argument, so any change to outline also changes outlineVariant.
        this.outlineVariant = outline;
        this.fallbackColor = ColorConstants.unspecified;
    }

    /**
     * This is the only role exposed through an accessor; other roles are read from the public
     * fields.
     */
    public final long getInverseOnSurface() {
        return this.inverseOnSurface;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenleRexV2Colors)) {
            return false;
        }
        FenleRexV2Colors fenleRexV2Colors = (FenleRexV2Colors) obj;
        // Compares the 25 supplied roles pairwise with ColorConstants.equalsColor, in constructor
        // order, and stops at the first mismatch. outlineVariant and fallbackColor are skipped,
        // since they are fixed by outline and a constant. A new role must be added here, in
        // hashCode and in toString, or equal instances could print or hash differently.
        return ColorConstants.equalsColor(this.primary, fenleRexV2Colors.primary) && ColorConstants.equalsColor(this.onPrimary, fenleRexV2Colors.onPrimary) && ColorConstants.equalsColor(this.primaryContainer, fenleRexV2Colors.primaryContainer) && ColorConstants.equalsColor(this.onPrimaryContainer, fenleRexV2Colors.onPrimaryContainer) && ColorConstants.equalsColor(this.secondary, fenleRexV2Colors.secondary) && ColorConstants.equalsColor(this.onSecondary, fenleRexV2Colors.onSecondary) && ColorConstants.equalsColor(this.secondaryContainer, fenleRexV2Colors.secondaryContainer) && ColorConstants.equalsColor(this.onSecondaryContainer, fenleRexV2Colors.onSecondaryContainer) && ColorConstants.equalsColor(this.tertiary, fenleRexV2Colors.tertiary) && ColorConstants.equalsColor(this.onTertiary, fenleRexV2Colors.onTertiary) && ColorConstants.equalsColor(this.tertiaryContainer, fenleRexV2Colors.tertiaryContainer) && ColorConstants.equalsColor(this.onTertiaryContainer, fenleRexV2Colors.onTertiaryContainer) && ColorConstants.equalsColor(this.error, fenleRexV2Colors.error) && ColorConstants.equalsColor(this.onError, fenleRexV2Colors.onError) && ColorConstants.equalsColor(this.errorContainer, fenleRexV2Colors.errorContainer) && ColorConstants.equalsColor(this.onErrorContainer, fenleRexV2Colors.onErrorContainer) && ColorConstants.equalsColor(this.surface, fenleRexV2Colors.surface) && ColorConstants.equalsColor(this.onSurface, fenleRexV2Colors.onSurface) && ColorConstants.equalsColor(this.surfaceContainerLowest, fenleRexV2Colors.surfaceContainerLowest) && ColorConstants.equalsColor(this.inverseSurface, fenleRexV2Colors.inverseSurface) && ColorConstants.equalsColor(this.inverseOnSurface, fenleRexV2Colors.inverseOnSurface) && ColorConstants.equalsColor(this.secondaryVariant, fenleRexV2Colors.secondaryVariant) && ColorConstants.equalsColor(this.onSecondaryVariant, fenleRexV2Colors.onSecondaryVariant) && ColorConstants.equalsColor(this.shadow, fenleRexV2Colors.shadow) && ColorConstants.equalsColor(this.outline, fenleRexV2Colors.outline);
    }

    public final int hashCode() {
        // The innermost term is primary's hash times 31. Each enclosing combineHash call, with
        // factor 31, folds in the next role from onPrimary through shadow. outline's hash is then
        // added outside the chain without a multiplier. The fields hashed are exactly those
        // compared in equals, so the two methods must be extended together and in the same order.
        return Long.hashCode(this.outline) + BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(BooleanHasher.combineHash(Long.hashCode(this.primary) * 31, 31, this.onPrimary), 31, this.primaryContainer), 31, this.onPrimaryContainer), 31, this.secondary), 31, this.onSecondary), 31, this.secondaryContainer), 31, this.onSecondaryContainer), 31, this.tertiary), 31, this.onTertiary), 31, this.tertiaryContainer), 31, this.onTertiaryContainer), 31, this.error), 31, this.onError), 31, this.errorContainer), 31, this.onErrorContainer), 31, this.surface), 31, this.onSurface), 31, this.surfaceContainerLowest), 31, this.inverseSurface), 31, this.inverseOnSurface), 31, this.secondaryVariant), 31, this.onSecondaryVariant), 31, this.shadow);
    }

    public final String toString() {
        // Every supplied role is converted to text before building starts, so the builder calls
        // below only join labels and values.
        String colorString = ColorConstants.toColorString(this.primary);
        String colorString2 = ColorConstants.toColorString(this.onPrimary);
        String colorString3 = ColorConstants.toColorString(this.primaryContainer);
        String colorString4 = ColorConstants.toColorString(this.onPrimaryContainer);
        String colorString5 = ColorConstants.toColorString(this.secondary);
        String colorString6 = ColorConstants.toColorString(this.onSecondary);
        String colorString7 = ColorConstants.toColorString(this.secondaryContainer);
        String colorString8 = ColorConstants.toColorString(this.onSecondaryContainer);
        String colorString9 = ColorConstants.toColorString(this.tertiary);
        String colorString10 = ColorConstants.toColorString(this.onTertiary);
        String colorString11 = ColorConstants.toColorString(this.tertiaryContainer);
        String colorString12 = ColorConstants.toColorString(this.onTertiaryContainer);
        String colorString13 = ColorConstants.toColorString(this.error);
        String colorString14 = ColorConstants.toColorString(this.onError);
        String colorString15 = ColorConstants.toColorString(this.errorContainer);
        String colorString16 = ColorConstants.toColorString(this.onErrorContainer);
        String colorString17 = ColorConstants.toColorString(this.surface);
        String colorString18 = ColorConstants.toColorString(this.onSurface);
        String colorString19 = ColorConstants.toColorString(this.surfaceContainerLowest);
        String colorString20 = ColorConstants.toColorString(this.inverseSurface);
        String colorString21 = ColorConstants.toColorString(this.inverseOnSurface);
        String colorString22 = ColorConstants.toColorString(this.secondaryVariant);
        String colorString23 = ColorConstants.toColorString(this.onSecondaryVariant);
        String colorString24 = ColorConstants.toColorString(this.shadow);
        String colorString25 = ColorConstants.toColorString(this.outline);
        // startBuilder and each following appendPair take their arguments as value, label, value,
        // next label. Each call therefore ends with the label whose value opens the next call. For
        // example, this call leaves the text ending in "primaryContainer=", and the next call
        // supplies colorString3 first.
        StringBuilder builder = FormatHelper.startBuilder("FenleRexV2Colors(primary=", colorString, ", onPrimary=", colorString2, ", primaryContainer=");
        BooleanHasher.appendPair(builder, colorString3, ", onPrimaryContainer=", colorString4, ", secondary=");
        BooleanHasher.appendPair(builder, colorString5, ", onSecondary=", colorString6, ", secondaryContainer=");
        BooleanHasher.appendPair(builder, colorString7, ", onSecondaryContainer=", colorString8, ", tertiary=");
        BooleanHasher.appendPair(builder, colorString9, ", onTertiary=", colorString10, ", tertiaryContainer=");
        BooleanHasher.appendPair(builder, colorString11, ", onTertiaryContainer=", colorString12, ", error=");
        BooleanHasher.appendPair(builder, colorString13, ", onError=", colorString14, ", errorContainer=");
        BooleanHasher.appendPair(builder, colorString15, ", onErrorContainer=", colorString16, ", surface=");
        BooleanHasher.appendPair(builder, colorString17, ", onSurface=", colorString18, ", surfaceContainerLowest=");
        BooleanHasher.appendPair(builder, colorString19, ", inverseSurface=", colorString20, ", inverseOnSurface=");
        BooleanHasher.appendPair(builder, colorString21, ", secondaryVariant=", colorString22, ", onSecondaryVariant=");
        BooleanHasher.appendPair(builder, colorString23, ", shadow=", colorString24, ", outline=");
        // outline's text fills the label left open by the previous call, and the closing
        // parenthesis ends the output. outlineVariant and fallbackColor are never printed.
        return ToStringBuilder.finish(builder, colorString25, ")");
    }
}
