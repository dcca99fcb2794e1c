package app.navigation.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.state.AgeScreenState
import Z.call

/** The age question, as OnboardingScreenContent (4) and the age route call it. */
object AgeScreen {
    /** The first commit's age survey screen (DocumentViewNavigation.SurveyScreen): [onContinueClick] saves the age, allowed only for a valid one; [onAgeSaved] goes on once it is saved. */
    @Composable
    fun AgeScreen(state: AgeScreenState, onAgeChange: (Any?) -> Unit, onContinueClick: () -> Unit, onBackClick: () -> Unit, onAgeSaved: () -> Unit, modifier: Modifier = Modifier) =
        DocumentViewNavigation.SurveyScreen(state, onAgeChange, onContinueClick, onBackClick, onAgeSaved, modifier)

    /** In its compiled shape, as the restart block calls it (the JVM name differs: the plain one compiles to this signature). */
    @Suppress("UNUSED_PARAMETER")
    @JvmName("AgeScreenRestarted")
    fun AgeScreen(state: AgeScreenState, onAgeChange: (Any?) -> Unit, onContinueClick: () -> Unit, onBackClick: () -> Unit, onAgeSaved: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
        composer.call { AgeScreen(state, onAgeChange, onContinueClick, onBackClick, onAgeSaved, modifier) }
}
