/*
 * Carries three strings, a modifier and two flag words into a later composition call, choosing the
 * target composable by kind. Kind 0 sends them to IntroScreens.headlineScreen, kind 1 to
 * LifespanComponents.lifespanComparison, and any other value to
 * EvaluationReportNavigation.headlineScreen.
 */
package app.habits.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.evaluation.EvaluationReportNavigation
import app.intro.IntroScreens
import app.lifespan.LifespanComponents
import app.navigation.documents.spreadBits

/**
 * Arguments are captured at construction and forwarded in the same order to every target. Each
 * target must therefore accept title, headline, subtitle, modifier, composer and the two flag ints
 * in that order.
 */
class ContentInvoker(
    private val title: String,
    private val headline: String,
    private val subtitle: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The flags come from the stored changedFlags with bit 0 forced on before
                // spreadBits; for example, 6 becomes 7 and 7 stays 7. defaultFlags passes through
                // unchanged.
                val flags = spreadBits(changedFlags or 1)
                IntroScreens.headlineScreen(
                    title,
                    headline,
                    subtitle,
                    modifier,
                    composer,
                    flags,
                    defaultFlags
                )
            }
            1 -> {
                val flags = spreadBits(changedFlags or 1)
                LifespanComponents.lifespanComparison(
                    title,
                    headline,
                    subtitle,
                    modifier,
                    composer,
                    flags,
                    defaultFlags
                )
            }
            else -> {
                val flags = spreadBits(changedFlags or 1)
                EvaluationReportNavigation.headlineScreen(
                    title,
                    headline,
                    subtitle,
                    modifier,
                    composer,
                    flags,
                    defaultFlags
                )
            }
        }
    }
}
