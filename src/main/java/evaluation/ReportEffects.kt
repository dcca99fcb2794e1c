/*
 * Two suspend function objects that serve as the report screen's launched-effect bodies: one runs
 * a start callback and the other sends a page-view event.
 */
package evaluation

import analytics.AnalyticsTracker
import analytics3.AnalyticsEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The evaluation report's start: runs [onStart] once the screen is shown. */
class StartEffect(private val onStart: () -> Unit, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * onStart runs on the effect's coroutine, so it happens after the first composition.
     */
    override suspend fun invoke(scope: CoroutineScope) = onStart()
}

/** Reports the evaluation report's page load to [tracker]. */
class ScreenViewEffect(private val tracker: AnalyticsTracker?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null tracker, nothing is sent.
        tracker?.track(AnalyticsEvent("Evaluation Report", 5, 0))
    }
}
