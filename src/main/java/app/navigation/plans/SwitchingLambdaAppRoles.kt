/*
 * Holds a composable content lambda whose body is picked by an integer kind fixed at construction,
 * each branch showing a different screen or button wired to the same callback. The lambda's
 * argument is never read, so any value can be passed in.
 */
package app.navigation.plans

/*
 * SwitchingLambda's kinds 0, 2 and 3, moved unchanged out of SwitchingLambda.kt (left out of the
 * build; the README's table says why): the road map in a one-callback form the first commit's
 * RoadMapScreen doesn't take (0), the kit's button android.support.v4.media.session.i, which no
 * file holds (2), and AppThemeScreen, which no file holds (3). SwitchingLambda throws for these kinds.
 */

import android.support.v4.media.session.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fenlerex.ui.AppThemeScreen
import app.longevity.ui.rememberLinkClick
import app.navigation.documents.RoadMapScreen
import app.survey3.ButtonSize

/**
 * A composable content lambda that shows one of several screens, chosen by [kind].
 */
class SwitchingLambda(
    private val callback: () -> Unit,
    private val kind: Int
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(argument: Any) {
        // Kinds other than 0, 2 and 3 match no branch and draw nothing. In kind 2 the click goes
        // through rememberLinkClick with two event names, so the callback is reached through that
        // wrapper rather than directly.
        when (kind) {
            0 -> RoadMapScreen(callback = callback)
            // Content of an AnimatedVisibility block; the receiver scope is not used.
            2 -> i(
                text = "Next",
                onClick = rememberLinkClick(
                    eventName = "Share Score",
                    resultEventName = "Next",
                    callback = callback
                ),
                modifier = Modifier,
                enabled = true,
                size = ButtonSize.Small,
                loading = false
            )
            3 -> AppThemeScreen(callback = callback)
        }
    }
}
