/*
 * Provides a primary button in the kit's accent colour with white text, and a helper that wraps a
 * callback so each call first sends an analytics click event.
 */
package app.longevity.ui

import analytics.LocalAnalyticsHelper
import analytics3.AnalyticsEvent
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.appColors

/** A screen's main button in the kit's accent colour; greyed out while not [enabled]. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true) =
    Button(onClick, modifier, enabled, colors = ButtonDefaults.buttonColors(containerColor = appColors().accent, contentColor = Color.White)) {
        Text(text)
    }

/** [callback], first reported as a click ("action_click") of [resultEventName] on the page [eventName]. */
@Composable
fun rememberLinkClick(eventName: String, resultEventName: String, callback: () -> Unit): () -> Unit {
    // The analytics helper is read from the composition local once, when the wrapper is created
    // during composition.
    val analytics = LocalAnalyticsHelper.current
    // Each call tracks the event before running callback. For example, rememberLinkClick("plan",
    // "open", cb) tracks AnalyticsEvent(0, "open", "plan") and then calls cb.
    return { analytics.track(AnalyticsEvent(0, resultEventName, eventName)); callback() }
}
