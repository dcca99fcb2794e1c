package app.survey3;

import s0.p_2;

/**
 * Surface colours that return the same two fixed values on every call, whatever the composition
 * state.
 */
public final class CustomContentColor implements SurfaceColors {
    public final long containerColor;
    public final long contentColor;

    public CustomContentColor(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public long containerColor(Z.l $composer) {
        // Each getter opens and closes its own group, so the composer's group structure stays
        // balanced.
        Z.p_2 composerImpl = (Z.p_2) $composer;
        composerImpl.a0(897171345);
        composerImpl.t(false);
        return containerColor;
    }

    @Override
    public long contentColor(Z.l $composer) {
        Z.p_2 composerImpl = (Z.p_2) $composer;
        composerImpl.a0(1253205047);
        composerImpl.t(false);
        return contentColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomContentColor)) return false;

        CustomContentColor that = (CustomContentColor) other;

        // Equality compares both colours through p_2.c, not with a raw long comparison.
        if (!p_2.c(containerColor, that.containerColor)) {
            return false;
        }
        if (!p_2.c(contentColor, that.contentColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = p_2.h;

        // The result overwrites the p_2.h start value, so only the two colour hashes count.
        result = Long.hashCode(containerColor) * 31 + Long.hashCode(contentColor);

        return result;
    }

    @Override
    public String toString() {
        return "Custom(" +
                "_color=" + p_2.i(containerColor) + ", " +
                "_contentColor=" + p_2.i(contentColor) + ")";
    }
}
