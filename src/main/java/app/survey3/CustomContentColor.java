/*
 * Implements SurfaceColors with two fixed colors. The accessors return them, and equals, hashCode
 * and toString are all based on both values.
 */
package app.survey3;

import androidx.compose.runtime.Composer;

public final class CustomContentColor implements SurfaceColors {
    public final long containerColor;
    public final long contentColor;

    public CustomContentColor(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public long containerColor(Composer $composer) {
        Composer composerImpl = $composer;
        // The start and end group calls wrap nothing, so the accessor just returns its field. The
        // two accessors use different keys.
        composerImpl.startReplaceableGroup(897171345);
        composerImpl.endReplaceableGroup();
        return containerColor;
    }

    @Override
    public long contentColor(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceableGroup(1253205047);
        composerImpl.endReplaceableGroup();
        return contentColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomContentColor)) return false;

        CustomContentColor that = (CustomContentColor) other;

        // Two instances are equal only when both raw long values match exactly.
        if (containerColor != that.containerColor) {
            return false;
        }
        if (contentColor != that.contentColor) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;

        // Example: containerColor 1 and contentColor 2 give 1 * 31 + 2 = 33, because Long.hashCode
        // of a small non-negative long is the value itself.
        result = Long.hashCode(containerColor) * 31 + Long.hashCode(contentColor);

        return result;
    }

    @Override
    public String toString() {
        // Long.toHexString prints the full long as unsigned hex, so a negative color shows all 16
        // hex digits.
        return "Custom(" +
                "_color=" + Long.toHexString(containerColor) + ", " +
                "_contentColor=" + Long.toHexString(contentColor) + ")";
    }
}
