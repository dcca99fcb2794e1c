/*
 * Declares two color lookups, each taking the composer in use and returning a long.
 */
package app.survey3;

public interface SurfaceColors {

    long containerColor(androidx.compose.runtime.Composer $composer);

    long contentColor(androidx.compose.runtime.Composer $composer);
}
