package app.survey3;

/**
 * Supplies surface colours; both calls need the active composer.
 */
public interface SurfaceColors {

    long containerColor(Z.l $composer);

    long contentColor(Z.l $composer);
}
