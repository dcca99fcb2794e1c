/*
 * Holds a start, end and container color as long values, with value-based equality, hashing and
 * text built from all three. The constructor's mask decides which given colors are kept and which
 * are replaced by ColorConstants.unspecified. The container color is always that unspecified
 * value.
 */
package app.ui.colors;

import graphics.ColorConstants;

import strings.ToStringBuilder;

import text.FormatHelper;

import util.BooleanHasher;

public final class CardState {
    public final long container;
    public final long end;
    public final long start;

    // Bits 1 and 2 of the mask replace start and end with the default color.
    public CardState(int mask, long start, long end) {
        // Only the low two bits are read. Mask 0 keeps both given colors, mask 1 drops start only,
        // mask 2 drops end only, and mask 3 drops both.
        long resolvedStart = (mask & 1) != 0 ? ColorConstants.unspecified : start;
        long resolvedEnd = (mask & 2) != 0 ? ColorConstants.unspecified : end;
        long container = ColorConstants.unspecified;
        this.start = resolvedStart;
        this.end = resolvedEnd;
        this.container = container;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardState)) {
            return false;
        }
        CardState cardState = (CardState) obj;
        return ColorConstants.equalsColor(this.start, cardState.start) && ColorConstants.equalsColor(this.end, cardState.end) && ColorConstants.equalsColor(this.container, cardState.container);
    }

    public final int hashCode() {
        // Folds start and then end with factor 31 and adds the container hash last, so it uses the
        // same three fields that equals compares.
        return Long.hashCode(this.container) + BooleanHasher.combineHash(Long.hashCode(this.start) * 31, 31, this.end);
    }

    public final String toString() {
        String colorString = ColorConstants.toColorString(this.start);
        String colorString2 = ColorConstants.toColorString(this.end);
        String colorString3 = ColorConstants.toColorString(this.container);
        // The text opens with the label GradientColors rather than the class name, so log output
        // shows that label.
        StringBuilder builder = FormatHelper.startBuilder("GradientColors(start=", colorString, ", end=", colorString2, ", container=");
        return ToStringBuilder.finish(builder, colorString3, ")");
    }
}
