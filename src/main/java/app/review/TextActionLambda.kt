/*
 * Wraps one of several text composables as a function of a Composer and an int, replaying the
 * captured text, modifier and values on each invocation.
 */
package app.review

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.longevity.ui.ComposableScreens
import app.longevity.ui.RaceNavigation
import app.navigation.documents.ComposeFlags
import app.navigation.documents.HealthProfileNavigation
import app.navigation.login.UiHelpers

// Re-invokes the text composable chosen by delegateIcon with the captured text, modifier and flags.
class TextActionLambda(
    val directText: String,
    val directStyle: Modifier,
    val titleIcons: Int,
    val labelRes: Int,
    val delegateIcon: Int
) : Function2<Composer, Int, Unit> {
    /**
     * composerNoTypes is ignored; every branch builds its flags from titleIcons alone with the
     * lowest bit forced on, so titleIcons 4 becomes 5 before spreadBits.
     */
    override fun invoke(composer: Composer, composerNoTypes: Int) {
        // Values 0 to 4 select a specific composable; any other value, including a negative one,
        // falls through to UiHelpers.ShowHeading.
        when (delegateIcon) {
            0 -> HealthProfileNavigation.BodyText(directText, directStyle, composer, ComposeFlags.spreadBits(titleIcons or 0b0001), labelRes)
            1 -> RaceNavigation.MessageText(directText, directStyle, composer, ComposeFlags.spreadBits(titleIcons or 0b0001), labelRes)
            2 -> ComposableScreens.CaptionText(directText, directStyle, composer, ComposeFlags.spreadBits(titleIcons or 0b0001), labelRes)
            3 -> ComposableScreens.HeaderText(directText, directStyle, composer, ComposeFlags.spreadBits(titleIcons or 0b0001), labelRes)
            4 -> ComposableScreens.SubtitleText(directText, directStyle, composer, ComposeFlags.spreadBits(titleIcons or 0b0001), labelRes)
            else -> UiHelpers.ShowHeading(directText, directStyle, composer, ComposeFlags.spreadBits(titleIcons or 0b0001), labelRes)
        }
    }
}
