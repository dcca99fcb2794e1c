/*
 * Acts as a two-argument content lambda that picks one of two screen composables by variant and
 * forwards its stored callbacks, modifier, context and flags to it. The loosely typed uiState,
 * delete or image callback and extra are cast to what the chosen screen takes, and p1 is cast to
 * the Composer; p2 is not used.
 */
package app.longevity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import android.content.Context
import screen.ScreenCallbacks
import talmeren.TalmeRenInputUiState
import app.navigation.documents.SurveyScreensKt
import app.navigation.login.UiHelpers
import app.longevity.ui.RaceNavigation

class ScreenContentLambda(
    val variant: Int,
    val uiState: Any,
    val onBackClick: () -> Unit,
    val onPrimaryOrContinueClick: () -> Unit,
    val onSecondaryOrSkipClick: () -> Unit,
    val onDeleteOrImagePicked: Any,
    val onLaunchedOrClear: () -> Unit,
    val onContentUnlockedOrReady: () -> Unit,
    val onStartOrLaunched: () -> Unit,
    val modifier: Modifier,
    val context: Context?,
    val callbacks: ScreenCallbacks,
    val extra: Any,
    val changed: Int,
    val changed1: Int,
    val defaultBits: Int
) : (Any, Int) -> Unit {
    override fun invoke(p1: Any, p2: Int) {
        when (variant) {
            0 -> {
                // Variant 0 casts uiState to RecommendationState and extra to CoroutineScope; a
                // value of another type throws ClassCastException when the cast runs.
                val state = uiState as RecommendationState
                val onDelete = onDeleteOrImagePicked as (Any) -> Unit
                // The lowest bit of changed is forced on before updateChangedFlags, so changed 4
                // goes in as 5; changed1 gets no such bit and defaultBits passes through as is.
                val q = SurveyScreensKt.updateChangedFlags(changed or 1)
                val q1 = SurveyScreensKt.updateChangedFlags(changed1)
                RaceNavigation.RecommendationScreen(
                    state, onBackClick, onDelete, onPrimaryOrContinueClick,
                    onSecondaryOrSkipClick, onLaunchedOrClear, onContentUnlockedOrReady,
                    onStartOrLaunched, modifier, context, callbacks, extra as kotlinx.coroutines.CoroutineScope,
                    p1 as androidx.compose.runtime.Composer, q, q1, defaultBits
                )
            }
            else -> {
                // Any other variant expects a TalmeRenInputUiState, a one-argument image callback
                // and a String in extra.
                val state = uiState as TalmeRenInputUiState
                val onImagePicked = onDeleteOrImagePicked as (Any) -> Unit
                val q = SurveyScreensKt.updateChangedFlags(changed or 1)
                val q1 = SurveyScreensKt.updateChangedFlags(changed1)
                // Same flag handling as variant 0, but the one-argument callback goes after the
                // primary and secondary callbacks here.
                UiHelpers.TalmeRenInputScreen(
                    state, onBackClick, onPrimaryOrContinueClick, onSecondaryOrSkipClick,
                    onImagePicked, onLaunchedOrClear, onContentUnlockedOrReady, onStartOrLaunched,
                    modifier, context, callbacks, extra as String, p1 as Composer, q, q1, defaultBits
                )
            }
        }
    }
}
