package app.navigation.documents

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import analytics.TrackScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.fenlerex.ChatNavigationAdapter
import survey.SurveyResponsesRoute
import app.events.LoginComposables.OnboardingScaffold as SurveyScaffold
import app.onboarding.SurveyTemplateState as SurveyHeaderConfig
import app.ui.state.GenderScreenState as GenderSurveyState
import survey.GenderOptions

const val TransitionDurationMs = 250
const val FadeDurationMs = 250
const val EnterDurationMs = 750
const val ExitDurationMs = 750
const val ShortDurationMs = 250

object SurveyScreensKt {
/**
 * Orders null before any non-null value, and two nulls or the same instance compare equal. Both
 * non-null values must be comparable with each other, or compareTo throws at runtime.
 */
fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    @Suppress("UNCHECKED_CAST")
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Searches only the direct children (findViewById also covers each child's own subtree), so the
 * view itself is never matched by id. Anything that is not a ViewGroup yields null.
 */
fun findViewInChildren(view: View, id: Int): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (index in 0 until childCount) {
        val found = view.getChildAt(index).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

/**
 * An input type of zero means the field takes no typed input.
 */
fun isEditable(text: EditText): Boolean = text.inputType != 0

fun NavGraphBuilder.surveyNavGraph(navController: ChatNavigationAdapter) {
    composable("survey_responses_route") {
        SurveyResponsesRoute(navController)
    }
}

// Copies the "same" bit of each packed changed-flag group onto its "different" bit position
fun remapChangedFlags(flags: Int): Int {
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}

@Composable
fun GenderSurveyScreen(
    state: GenderSurveyState,
    onBackClick: () -> Unit,
    onGenderClick: (String) -> Unit,
    onGenderSaved: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TrackScreen("Survey")
    // Keyed on the whole state, so onGenderSaved fires again whenever a new state arrives with
    // isSaved set.
    LaunchedEffect(state) {
        if (state.genderSaved != null) {
            onGenderSaved()
        }
    }
    SurveyScaffold(
        header = SurveyHeaderConfig(stringResource(2131951800), stringResource(2131951801), 2131230935),
        onBackClick = onBackClick,
        modifier = modifier,
        content = { GenderOptions(state = state, onGenderClick = onGenderClick) },
    )
}

    /** The graph as NavHostBuilder calls it (JVM name apart from the extension's). */
    @JvmName("surveyNavGraphOf")
    fun surveyNavGraph(builder: NavGraphBuilder, navController: ChatNavigationAdapter) = builder.surveyNavGraph(navController)
}
