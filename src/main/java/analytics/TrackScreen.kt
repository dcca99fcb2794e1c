package analytics

import analytics3.AnalyticsEvent
import analytics3.AnalyticsHelper
import analytics3.NoOpAnalytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf

/** The analytics the screens report to; the app's root provides the real one. */
val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> { NoOpAnalytics() }

/**
 * Reports a page load for the screen [name] once, when the screen enters the composition.
 */
@Composable
fun TrackScreen(name: String, analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current) {
    DisposableEffect(Unit) {
        analyticsHelper.track(AnalyticsEvent(name, 5, 0))
        onDispose {}
    }
}
