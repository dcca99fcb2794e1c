/*
 * Makes the analytics available through the composition, with a no-op helper as the fallback. It
 * also offers a composable that reports a screen once when it enters, using that local helper
 * unless one is passed in.
 */
package analytics

import analytics3.AnalyticsHelper
import analytics3.NoOpAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.staticCompositionLocalOf
import app.review.UiActionHandler

/** The analytics the screens report to; the app's root provides the real one. */
val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> { NoOpAnalytics() }

/**
 * Reports a page load for the screen [name] once, when the screen enters the composition (the hub's page-view
 * effect, UiActionHandler 2; nothing to undo on leaving).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TrackScreen(name: String, analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current) {
    // The Unit key means the effect never restarts on recomposition, even if name changes; the
    // cast gives the handler the type of an effect lambda.
    DisposableEffect(Unit, effect = UiActionHandler(2, analyticsHelper, name) as DisposableEffectScope.() -> DisposableEffectResult)
}
